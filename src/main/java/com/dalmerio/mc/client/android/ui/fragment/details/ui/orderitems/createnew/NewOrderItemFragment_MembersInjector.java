/*
 * Static setters that assign a DialogFactory and a LocalizationUtils to a NewOrderItemFragment's
 * dialogBuilder and localizationUtils fields. They do no null check, and a second call overwrites
 * the first value.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.createnew;

import com.dalmerio.mc.client.android.factories.LocalizationUtils;
import com.dalmerio.mc.client.android.dialogs.DialogFactory;

public final class NewOrderItemFragment_MembersInjector {
    public static void injectDialogBuilder(NewOrderItemFragment instance, DialogFactory dialogBuilder) {
        instance.dialogBuilder = dialogBuilder;
    }

    public static void injectLocalizationUtils(NewOrderItemFragment instance, LocalizationUtils localizationUtils) {
        instance.localizationUtils = localizationUtils;
    }
}
