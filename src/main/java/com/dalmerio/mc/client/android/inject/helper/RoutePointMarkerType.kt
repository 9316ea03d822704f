/*
 * The three marker kinds that RoutePointMarkerFactory groups the route point types into.
 */
package com.dalmerio.mc.client.android.inject.helper

enum class RoutePointMarkerType {
    DEPOT, WORK, STOP
}
