/*
 * Converts an order received over HTTP into the form stored in the local database. toRecord builds
 * the order row through the private toEntity, then maps each attribute, order item and attachment
 * to its own entity keyed by this order's reference, so every child row links back to its parent.
 * The allocation reference passed in is stored on the order entity.
 */
package com.dalmerio.mc.client.android.http.model

import com.dalmerio.mc.client.android.db.room.entities.AttachmentEntity
import com.dalmerio.mc.client.android.db.room.entities.AttributeEntity
import com.dalmerio.mc.client.android.db.room.entities.OrderEntity
import com.dalmerio.mc.client.android.db.room.entities.OrderItemEntity
import com.dalmerio.mc.client.android.db.room.records.OrderRecord
import com.dalmerio.mc.client.android.model.OrderUiStatus

data class Order(
    val reference: String,
    val name: String?,
    val status: OrderStatus,
    val duration: Long?,
    val comment: String?,
    val instructions: String?,
    val clientName: String?,
    val contactPerson: String?,
    val contactPhone: String?,
    val contactEmail: String?,
    val location: CustomerLocation?,
    val priority: Int?,
    val orderKind: OrderKind,
    val capacity1: Double?,
    val capacity2: Double?,
    val cost: Double?,
    val timeWindows: List<TimeWindow>,
    val attributes: List<Attribute>?,
    val orderItems: List<OrderItem>?,
    val attachments: List<Attachment>?
) {
    /**
     * The local status always starts at OrderUiStatus.NEW, whatever status came with this Order.
     */
    private fun toEntity(allocationReference: String): OrderEntity {
        // Fields are passed by position, so reordering OrderEntity's constructor parameters would
        // silently misassign values of the same type, such as capacity1, capacity2 and cost. The
        // slot just before timeWindows is always given null.
        return OrderEntity(
            reference,
            name,
            status,
            duration,
            comment,
            instructions,
            clientName,
            contactPerson,
            contactPhone,
            contactEmail,
            location,
            priority,
            orderKind,
            capacity1,
            capacity2,
            cost,
            null,
            timeWindows,
            allocationReference,
            OrderUiStatus.NEW
        )
    }

    fun toRecord(allocationReference: String): OrderRecord {
        return OrderRecord(this.toEntity(allocationReference)).apply {
            // A null list from the server becomes an empty ArrayList, so none of the record's
            // three child lists is ever null. For example, attributes = null gives an empty
            // attributes list, while two order items give two OrderItemEntity rows.
            this.attributes = this@Order.attributes?.map { it.toEntity(this@Order.reference) }?.toCollection(
                ArrayList()) ?: arrayListOf<AttributeEntity>()
            this.orderItems = this@Order.orderItems?.map { it.toEntity(this@Order.reference) }?.toCollection(
                ArrayList()) ?: arrayListOf<OrderItemEntity>()
            this.attachments = this@Order.attachments?.map { it.toEntity(this@Order.reference) }?.toCollection(
                ArrayList()) ?: arrayListOf<AttachmentEntity>()
        }
    }
}
