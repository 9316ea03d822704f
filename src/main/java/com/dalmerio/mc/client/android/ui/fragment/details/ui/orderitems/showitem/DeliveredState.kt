/*
 * An OrderItemState variant that pairs an OrderItemEntity with an Int btnText, and data-class
 * equality compares both.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.showitem

import com.dalmerio.mc.client.android.db.room.entities.OrderItemEntity

data class DeliveredState(override val item: OrderItemEntity, val btnText: Int) : OrderItemState(item)
