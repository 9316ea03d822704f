/*
 * Sets four dependency fields on a RunListScreenFragment from outside the fragment, one static
 * method per field. The methods share no state and depend on each other in no way, so they can be
 * called in any order.
 */
package com.dalmerio.mc.client.android.ui.fragment.runlist;

import com.dalmerio.mc.client.android.dialogs.DialogFactory;
import com.dalmerio.mc.client.android.factories.JobsProvider;
import com.dalmerio.mc.client.android.factories.LocalizationUtils;
import com.dalmerio.mc.client.android.factories.ResourceHelper;

/**
 * Each static method writes one fragment field directly, with no null check, and replaces any
 * earlier value.
 */
public final class RunListScreenFragment_MembersInjector {
    /**
     * The instance must not be null, or the field write throws NullPointerException; this holds
     * for every method here.
     */
    public static void injectDialogBuilder(RunListScreenFragment instance,
                                       DialogFactory dialogBuilder) {
        instance.dialogBuilder = dialogBuilder;
    }

    public static void injectColorScheme(RunListScreenFragment instance,
                                       JobsProvider colorScheme) {
        instance.colorScheme = colorScheme;
    }

    public static void injectLocalizationUtils(RunListScreenFragment instance,
                                         LocalizationUtils localizationUtils) {
        instance.localizationUtils = localizationUtils;
    }

    public static void injectResourceProvider(RunListScreenFragment instance,
                                        ResourceHelper resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }
}
