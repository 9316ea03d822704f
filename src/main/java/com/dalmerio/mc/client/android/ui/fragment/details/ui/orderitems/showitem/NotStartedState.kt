/*
 * An OrderItemState variant that holds only the OrderItemEntity, so its equals and copy consider
 * just that item.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.showitem

import com.dalmerio.mc.client.android.db.room.entities.OrderItemEntity

data class NotStartedState(override val item: OrderItemEntity) : OrderItemState(item)
