/*
 * Room entity for one recorded action on an order, keyed by uid, with its time, driver reference,
 * parameters, per-item statuses and actual cost.
 */
package com.dalmerio.mc.client.android.db.room.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dalmerio.mc.client.android.http.model.OrderActionName
import com.dalmerio.mc.client.android.http.model.OrderItemStatus
import java.util.Date

/**
 * Room has no built-in column type for Map or Date, so these fields need type converters on the
 * database.
 */
@Entity
data class OrderActionEntity(
    @PrimaryKey
    val uid: String,
    val actionTime: Date,

    val orderReference: String,
    val action: OrderActionName,
    val driverReference: String,

    val parameters: Map<String, String>,
    val itemStates: Map<String, OrderItemStatus>,
    val factCost: Double
)
