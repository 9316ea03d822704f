/*
 * Groups the order status and three flags that an OrderItemAdapter is built from.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems

import com.dalmerio.mc.client.android.http.model.OrderStatus

data class ItemAdapterParams(
    val orderStatus: OrderStatus,
    val isItemsEmpty: Boolean,
    val isCheckboxEnabled: Boolean,
    val isPricesEnabled: Boolean
)
