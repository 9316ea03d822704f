/*
 * Carries one order item as received over HTTP and turns it into a Room entity for a given order,
 * filling in a missing status and a missing total cost.
 */
package com.dalmerio.mc.client.android.http.model

import com.dalmerio.mc.client.android.db.room.entities.OrderItemEntity
import com.dalmerio.mc.client.android.util.NumberUtils

data class OrderItem (
    val name: String?,
    val externalId: String?,
    val barcode: String?,
    val status: OrderItemStatus?,
    val quantity: Int?,
    val actualQuantity: Int = 0,
    val costPerUnit: Double?,
    val description: String?,
    val failReason: String?,
    val comment: String?,
    val photo: String?,
    val totalCost: Double?
) {
    /**
     * A missing totalCost is derived from quantity times costPerUnit rounded by
     * NumberUtils.roundDouble to 2 places, so 3 at 2.5 gives 7.5; it stays null if either factor
     * is null.
     */
    fun toEntity(orderReference: String) =
        OrderItemEntity(
            orderReference,
            status ?: OrderItemStatus.NOT_CHECKED,
            name,
            externalId,
            barcode,
            quantity,
            actualQuantity,
            costPerUnit,
            totalCost ?: if (quantity != null && costPerUnit != null) NumberUtils.roundDouble(quantity * costPerUnit, 2) else null,
            description,
            failReason,
            comment,
            photo
        )
}
