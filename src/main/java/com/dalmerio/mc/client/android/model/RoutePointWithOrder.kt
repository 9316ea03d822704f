/*
 * Bundles a route point record with an order entity and an allocation index, all held as immutable
 * fields.
 */
package com.dalmerio.mc.client.android.model

import com.dalmerio.mc.client.android.db.room.entities.OrderEntity
import com.dalmerio.mc.client.android.db.room.records.RoutePointRecord

data class RoutePointWithOrder(
    val routePointRecord: RoutePointRecord,
    val orderEntity: OrderEntity,
    val allocationIndex: Int
)
