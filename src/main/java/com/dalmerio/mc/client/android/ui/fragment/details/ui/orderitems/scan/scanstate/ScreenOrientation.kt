/*
 * Tells whether the current resources configuration reports portrait orientation.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan.scanstate

import android.content.Context
import android.content.res.Configuration

object ScreenOrientation {

    fun isPortrait(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
}
