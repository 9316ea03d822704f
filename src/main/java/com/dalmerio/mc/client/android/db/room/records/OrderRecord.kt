/*
 * Groups an order entity with its attribute, item, attachment and signature entities, each in a
 * mutable list that starts empty. equals and hashCode both work from the same four values: the
 * entity and the attribute, item and attachment lists.
 */
package com.dalmerio.mc.client.android.db.room.records

import com.dalmerio.mc.client.android.db.room.entities.AttachmentEntity
import com.dalmerio.mc.client.android.db.room.entities.AttributeEntity
import com.dalmerio.mc.client.android.db.room.entities.OrderEntity
import com.dalmerio.mc.client.android.db.room.entities.OrderItemEntity
import com.dalmerio.mc.client.android.db.room.entities.SignatureEntity

class OrderRecord(
    var orderEntity: OrderEntity
) {
    var attributes: MutableList<AttributeEntity> = mutableListOf()
    var orderItems: MutableList<OrderItemEntity> = mutableListOf()
    var attachments: MutableList<AttachmentEntity> = mutableListOf()
    var signature: MutableList<SignatureEntity> = mutableListOf()

    /**
     * Lists compare element by element and in order, so the same attachments held in a different
     * order make two records unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OrderRecord

        if (orderEntity != other.orderEntity) return false
        if (attributes != other.attributes) return false
        if (orderItems != other.orderItems) return false
        if (attachments != other.attachments) return false

        return true
    }

    /**
     * Mixes the same values that equals checks, using the usual multiplier of 31, so records that
     * are equal always hash equally.
     */
    override fun hashCode(): Int {
        var result = orderEntity.hashCode()
        result = 31 * result + attributes.hashCode()
        result = 31 * result + orderItems.hashCode()
        result = 31 * result + attachments.hashCode()
        return result
    }

}
