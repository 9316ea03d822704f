/*
 * Sets the dialog factory on an OrderItemInformationFragment by writing its package-visible field
 * directly, with no check on the value.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.showitem;

import com.dalmerio.mc.client.android.dialogs.DialogFactory;

public final class OrderItemInformationFragment_MembersInjector {
	  public static void injectDialogBuilder(OrderItemInformationFragment instance, DialogFactory dialogBuilder) {
	    instance.dialogBuilder = dialogBuilder;
	  }
}
