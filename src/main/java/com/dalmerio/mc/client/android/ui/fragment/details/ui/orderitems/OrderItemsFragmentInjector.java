/*
 * Assigns three dependencies straight onto an OrderItemsFragment's fields, one static method per
 * field. Each call overwrites whatever the field held, and a null instance throws
 * NullPointerException.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.dialogs.DialogFactory;
import com.dalmerio.mc.client.android.factories.LocalizationUtils;

public final class OrderItemsFragmentInjector {
  public static void injectNavigator(OrderItemsFragment instance, DialogFactory navigator) {
    instance.navigator = navigator;
  }

  public static void injectPreferences(OrderItemsFragment instance, LocalizationUtils preferences) {
    instance.preferences = preferences;
  }

  public static void injectResourceHelper(OrderItemsFragment instance, AppSettings resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }
}
