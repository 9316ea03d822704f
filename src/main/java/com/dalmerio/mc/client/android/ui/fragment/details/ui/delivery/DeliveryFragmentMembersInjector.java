package com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery;

import com.dalmerio.mc.client.android.dialogs.DialogFactory;
import com.dalmerio.mc.client.android.factories.ResourceHelper;
import com.dalmerio.mc.client.android.util.ImageLoader;

/**
 * These static setters write the fragment's fields directly. They must run before the fragment
 * uses dialogBuilder, imageUtils or resourceProvider.
 */
public final class DeliveryFragmentMembersInjector {

	public static void injectService(DeliveryFragment instance, DialogFactory service) {
		instance.dialogBuilder = service;
	}

	public static void injectUtility(DeliveryFragment instance, ImageLoader utility) {
		instance.imageUtils = utility;
	}

	public static void injectHelper(DeliveryFragment instance, ResourceHelper helper) {
		instance.resourceProvider = helper;
	}
}
