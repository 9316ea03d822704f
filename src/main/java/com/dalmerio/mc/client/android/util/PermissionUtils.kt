/*
 * Maps Android permission names to integer request codes and exposes the package URI scheme
 * string; the companion also holds a helper that finishes every activity of the task.
 */
package com.dalmerio.mc.client.android.util

import android.Manifest
import android.app.Activity

class PermissionUtils {
    private val packageScheme = "package"
    /**
     * Unrecognized permissions map to -1, which is distinct from every positive request code
     * defined below.
     */
    fun getPermissionRequestCode(permission: String) =
        when (permission) {
            CAMERA_PERMISSION -> PERMISSION_REQUEST_CAMERA
            // Read and write storage share one code, so a result for that code does not say which
            // of the two was asked for.
            WRITE_EXTERNAL_STORAGE_PERMISSION -> PERMISSION_REQUEST_EXTERNAL_STORAGE
            READ_EXTERNAL_STORAGE_PERMISSION -> PERMISSION_REQUEST_EXTERNAL_STORAGE
            LOCATION_PERMISSION -> PERMISSION_REQUEST_LOCATION
            BACKGROUND_LOCATION_PERMISSION -> PERMISSION_REQUEST_BACKGROUND_LOCATION
            else -> -1
        }

    fun getPackageScheme() = packageScheme

    companion object {
        const val CAMERA_PERMISSION = Manifest.permission.CAMERA
        const val WRITE_EXTERNAL_STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE
        const val READ_EXTERNAL_STORAGE_PERMISSION = Manifest.permission.READ_EXTERNAL_STORAGE
        const val LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION
        const val BACKGROUND_LOCATION_PERMISSION = Manifest.permission.ACCESS_BACKGROUND_LOCATION
        const val PERMISSION_REQUEST_CAMERA = 71083
        const val PERMISSION_REQUEST_EXTERNAL_STORAGE = 5542
        const val PERMISSION_REQUEST_LOCATION = 5541
        const val PERMISSION_REQUEST_BACKGROUND_LOCATION = 5545

        /**
         * Closes every activity of the app's task, so the app leaves the screen.
         */
        fun closeApplication(activity: Activity) {
            activity.finishAffinity()
        }
    }
}
