/*
 * Route point kinds, each with the string toEntity puts into point references.
 */
package com.dalmerio.mc.client.android.http.model

enum class RoutePointType(val type: String) {
    UNKNOWN("UNKNOWN"),
    DEPOT("DEPOT"),
    WORK("WORK"),
    WORK_END("WORK_END"),
    SPECIFY_END("SPECIFY_END"),
    BACK_TO_DEPOT("BACK_TO_DEPOT"),
    STOP("STOP")
}
