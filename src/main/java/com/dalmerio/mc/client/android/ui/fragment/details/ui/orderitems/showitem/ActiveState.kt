/*
 * Carries an order item plus the action button's background color and quantity format string
 * resource.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.showitem

import androidx.annotation.StringRes
import com.dalmerio.mc.client.android.db.room.entities.OrderItemEntity

data class ActiveState(
    override val item: OrderItemEntity,
    val btnColor: Int,
    @param:StringRes val btnText: Int
) : OrderItemState(item)
