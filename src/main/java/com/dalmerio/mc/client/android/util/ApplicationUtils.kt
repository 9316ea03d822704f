/*
 * Package-manager helpers: the app's version name, empty when unset, and whether a package is
 * installed, judged by whether looking up its application info succeeds.
 */
package com.dalmerio.mc.client.android.util

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager

val Application.applicationVersion: String
    get() = this.packageManager.getPackageInfo(this.packageName, 0).versionName ?: ""

fun Context.isAppInstalled(packageName: String): Boolean {
    return try {
        packageManager.getApplicationInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
