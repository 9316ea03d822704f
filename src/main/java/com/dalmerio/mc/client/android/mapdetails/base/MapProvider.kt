/*
 * Lists the map backends a caller can choose between for map rendering.
 */
package com.dalmerio.mc.client.android.mapdetails.base

enum class MapProvider {
    GOOGLE,
    OPEN_STREET_MAP,
}
