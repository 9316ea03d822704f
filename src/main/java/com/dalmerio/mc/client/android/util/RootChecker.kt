/*
 * Uses the RootBeer library to report whether the device appears not to be rooted.
 */
package com.dalmerio.mc.client.android.util

import android.content.Context
import com.scottyab.rootbeer.RootBeer

class RootChecker(context: Context) {

    private val rootBeer = RootBeer(context)

    val isNotRooted: Boolean
        get() = !rootBeer.isRooted()
}
