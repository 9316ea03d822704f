/*
 * Applies a dark style to a Google map when the device is in night mode, and picks a toolbar
 * colour resource from a dark-mode flag. applyDarkMapStyle reads the night bits of the
 * configuration and passes the raw style resource to setResourceToMap. setResourceToMap loads and
 * sets the style, and logs a failed parse or a missing resource instead of throwing.
 */
package com.dalmerio.mc.client.android.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions
import com.dalmerio.maxunits.maximus_scs.R

fun applyDarkMapStyle(googleMap: GoogleMap, context: Context) {
    val currentNightMode = context.resources.configuration.uiMode
        .and(Configuration.UI_MODE_NIGHT_MASK)
    // The style is applied in night mode only; day and an undefined mode keep the default map.
    if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
        googleMap.setResourceToMap(R.raw.dark_map_style, context)
    }
}

private fun GoogleMap.setResourceToMap(rawResourceId: Int, context: Context) {
    try {
        val success = setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                context,
                rawResourceId
            )
        )

        if (!success) {
            "Style parsing failed".logError("setResourceToMap")
        }
    } catch (e: Resources.NotFoundException) {
        // A NotFoundException with a null message is caught without anything being logged.
        e.message?.logError("setResourceToMap", e)
    }
}

/**
 * Returns a colour resource id, not a resolved colour value.
 */
fun getToolbarBackgroundColor(isDarkMode: Boolean) = if (isDarkMode) {
    R.color.toolbar_background_dark_color
} else {
    R.color.toolbar_without_internet_color_dark
}
