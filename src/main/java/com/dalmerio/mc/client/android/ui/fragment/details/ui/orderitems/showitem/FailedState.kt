/*
 * Has the same shape as DeliveredState, an OrderItemEntity plus an Int btnText, and differs from
 * it only by type.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.showitem

import com.dalmerio.mc.client.android.db.room.entities.OrderItemEntity

data class FailedState(override val item: OrderItemEntity, val btnText: Int) : OrderItemState(item)
