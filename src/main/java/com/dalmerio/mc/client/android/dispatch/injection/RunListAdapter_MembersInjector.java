/*
 * Writes FormatUtils and RunNavigator instances straight into a RunListAdapter's fields. Each
 * method sets one field and neither reads the other, so the two can be called in either order.
 */
package com.dalmerio.mc.client.android.dispatch.injection;

import com.dalmerio.mc.client.android.util.FormatUtils;
import com.dalmerio.mc.client.android.util.navigation2.RunNavigator;

public final class RunListAdapter_MembersInjector {


    public static void injectFormatUtils(RunListAdapter adapter, FormatUtils formatUtils) {
        adapter.formatUtils = formatUtils;
    }

    public static void injectNavigationUtils(RunListAdapter adapter, RunNavigator navigationUtils) {
        adapter.navigationUtils = navigationUtils;
    }
}
