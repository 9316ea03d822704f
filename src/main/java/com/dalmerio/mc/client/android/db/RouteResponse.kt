/*
 * Carries counts of new and updated routes, deleted references and a first-open flag.
 */
package com.dalmerio.mc.client.android.db

data class RouteResponse(
    val newRoutesCount: Int,
    val updatedRoutesCount: Int,
    val deletedRoutes: List<String>,
    val deletedOrders: List<String>,
    val isFirstOpen: Boolean
)
