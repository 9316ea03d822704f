/*
 * Sets a fragment's ordersAdapter field directly from the NumberedOrderAdapter passed in, writing
 * into the given instance.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.order.group;

public final class GroupOrderDetailsFragmentMembersInjector {
  public static void injectOrdersAdapter(GroupOrderDetailsFragment instance,
      NumberedOrderAdapter ordersAdapter) {
    instance.ordersAdapter = ordersAdapter;
  }
}
