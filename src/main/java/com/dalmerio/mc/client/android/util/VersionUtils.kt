/*
 * Builds a localized version label and checks the running Android SDK level against fixed
 * thresholds.
 */
package com.dalmerio.mc.client.android.util

import android.app.Application
import android.os.Build
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.factories.LocalizationUtils

/**
 * Joins the localized version string and applicationVersion with a single space.
 */
fun getVersionLabel(application: Application?, localizationUtils: LocalizationUtils) =
    "${
        localizationUtils.getString(R.string.version)
    } ${application?.applicationVersion}"

fun isBelowAndroidQ() = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
fun isAndroidOreoOrLater() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
fun isAndroidQOrLater() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
fun isFutureSdk() = Build.VERSION.SDK_INT >= 10000
