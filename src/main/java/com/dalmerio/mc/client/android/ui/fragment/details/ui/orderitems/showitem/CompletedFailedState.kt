/*
 * Wraps only an order item; the screen adds its fail reason and completed button.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.showitem

import com.dalmerio.mc.client.android.db.room.entities.OrderItemEntity

data class CompletedFailedState(
    override val item: OrderItemEntity
) : OrderItemState(item)
