/*
 * An OrderItemState variant that wraps an OrderItemEntity and carries no other fields.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.showitem

import com.dalmerio.mc.client.android.db.room.entities.OrderItemEntity

data class CompletedState(override val item: OrderItemEntity) : OrderItemState(item)
