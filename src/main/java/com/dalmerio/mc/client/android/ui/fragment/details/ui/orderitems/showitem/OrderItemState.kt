/*
 * The sealed root of the item states, so a when over its subclasses in this package can be
 * exhaustive.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.showitem

import com.dalmerio.mc.client.android.db.room.entities.OrderItemEntity

sealed class OrderItemState(open val item: OrderItemEntity)
