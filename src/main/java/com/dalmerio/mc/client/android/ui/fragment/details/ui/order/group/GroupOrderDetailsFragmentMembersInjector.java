package com.dalmerio.mc.client.android.ui.fragment.details.ui.order.group;

public final class GroupOrderDetailsFragmentMembersInjector {
  /**
   * Writes straight into the fragment's ordersAdapter field, so that field cannot be private.
   */
  public static void injectPresenter(GroupOrderDetailsFragment instance,
      NumberedOrderAdapter presenter) {
    instance.ordersAdapter = presenter;
  }
}
