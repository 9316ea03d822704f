/*
 * Sets a DeliveryFragment's DialogFactory, ImageLoader and ResourceHelper fields through static
 * setters, one per dependency. The caller supplies an already-built fragment.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery;

import com.dalmerio.mc.client.android.dialogs.DialogFactory;
import com.dalmerio.mc.client.android.factories.ResourceHelper;
import com.dalmerio.mc.client.android.util.ImageLoader;

public final class DeliveryFragmentMembersInjector {

	/**
	 * Each setter writes the field directly, with no null check, so a null argument is stored
	 * unchanged.
	 */
	public static void injectDialogBuilder(DeliveryFragment instance, DialogFactory dialogBuilder) {
		instance.dialogBuilder = dialogBuilder;
	}

	public static void injectImageUtils(DeliveryFragment instance, ImageLoader imageUtils) {
		instance.imageUtils = imageUtils;
	}

	public static void injectResourceProvider(DeliveryFragment instance, ResourceHelper resourceProvider) {
		instance.resourceProvider = resourceProvider;
	}
}
