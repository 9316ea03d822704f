/*
 * Fills three dependency fields of a BaseOrderSheetFragment by plain assignment: a DeviceInfo, a
 * DialogFactory and a NavigationLauncher. The methods are static and independent, so they can be
 * called in any order once the fragment exists.
 */
package com.dalmerio.mc.client.android.dispatch.viewmodel.navigation;

import com.dalmerio.mc.client.android.dialogs.DialogFactory;
import com.dalmerio.mc.client.android.util.DeviceInfo;
import com.dalmerio.mc.client.android.util.navigation.NavigationLauncher;

public final class BaseOrderSheetFragment_MembersInjector {

    public static void injectDeviceUtils(BaseOrderSheetFragment fragment, DeviceInfo deviceUtils) {
        fragment.deviceUtils = deviceUtils;
    }

    public static void injectDialogBuilder(BaseOrderSheetFragment fragment, DialogFactory dialogBuilder) {
        fragment.dialogBuilder = dialogBuilder;
    }

    public static void injectNavigatorManager(BaseOrderSheetFragment fragment, NavigationLauncher navigatorManager) {
        fragment.navigatorManager = navigatorManager;
    }
}
