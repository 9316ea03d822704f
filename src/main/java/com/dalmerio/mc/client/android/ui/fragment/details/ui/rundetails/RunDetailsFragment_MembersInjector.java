/*
 * Static setters that each write one dependency straight into a package-visible field of a
 * RunDetailsFragment: a DeviceInfo, a DialogFactory, a JobsProvider and a ResourceHelper. The four
 * methods are independent assignments with no checks, so any call order works and a null argument
 * is stored as is.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.rundetails;

import com.dalmerio.mc.client.android.dialogs.DialogFactory;
import com.dalmerio.mc.client.android.factories.JobsProvider;
import com.dalmerio.mc.client.android.factories.ResourceHelper;
import com.dalmerio.mc.client.android.util.DeviceInfo;

public final class RunDetailsFragment_MembersInjector {
	  public static void injectDeviceUtils(RunDetailsFragment instance, DeviceInfo deviceUtils) {
	    instance.deviceUtils = deviceUtils;
	  }

	  public static void injectDialogBuilder(RunDetailsFragment instance, DialogFactory dialogBuilder) {
	    instance.dialogBuilder = dialogBuilder;
	  }

	  public static void injectPreferences(RunDetailsFragment instance, JobsProvider preferences) {
	    instance.preferences = preferences;
	  }

	  public static void injectResourceProvider(RunDetailsFragment instance, ResourceHelper resourceProvider) {
	    instance.resourceProvider = resourceProvider;
	  }
}
