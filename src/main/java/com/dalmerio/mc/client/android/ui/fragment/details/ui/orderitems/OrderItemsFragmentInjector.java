package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems;

import com.dalmerio.mc.client.android.config.AppSettings;
import com.dalmerio.mc.client.android.dialogs.DialogFactory;
import com.dalmerio.mc.client.android.factories.LocalizationUtils;

/**
 * Each method sets one fragment field by direct assignment, so those fields cannot be private. The
 * value's type decides which field receives it.
 */
public final class OrderItemsFragmentInjector {
  public static void injectPresenter(OrderItemsFragment instance, DialogFactory presenter) {
    instance.navigator = presenter;
  }

  public static void injectRouter(OrderItemsFragment instance, LocalizationUtils router) {
    instance.preferences = router;
  }

  public static void injectRepository(OrderItemsFragment instance, AppSettings repository) {
    instance.resourceHelper = repository;
  }
}
