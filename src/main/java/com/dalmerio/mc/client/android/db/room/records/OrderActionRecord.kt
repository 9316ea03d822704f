/*
 * Holds an order action entity with its attribute and item entities in two mutable lists that
 * start empty; with no equals override, records are equal only when they are the same instance.
 */
package com.dalmerio.mc.client.android.db.room.records

import com.dalmerio.mc.client.android.db.room.entities.AttributeEntity
import com.dalmerio.mc.client.android.db.room.entities.OrderActionEntity
import com.dalmerio.mc.client.android.db.room.entities.OrderItemEntity

class OrderActionRecord(
    var orderActionEntity: OrderActionEntity
) {
    var attributes: MutableList<AttributeEntity> = mutableListOf()
    var itemEntities: MutableList<OrderItemEntity> = mutableListOf()
}
