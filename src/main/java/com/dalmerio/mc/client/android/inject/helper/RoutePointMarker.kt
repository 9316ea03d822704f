/*
 * Data class holding one route point marker: its reference, type, coordinates, vertical anchor,
 * icon bitmap and optional drawable.
 */
package com.dalmerio.mc.client.android.inject.helper

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

data class RoutePointMarker(
    val routePointReference: String,
    val type: RoutePointMarkerType,
    val anchorY: Float,
    val lat: Double,
    val lon: Double,
    val icon: Bitmap,
    val iconDrawable: Drawable?
)
