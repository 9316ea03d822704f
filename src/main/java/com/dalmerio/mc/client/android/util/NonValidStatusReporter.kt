/*
 * Each qualifying order goes to Crashlytics as a NonValidStatusException and is handed back
 * unchanged, so the check can sit inside a mapping chain; seen references live in a concurrent set
 * shared by all callers.
 */
package com.dalmerio.mc.client.android.util

import com.google.common.collect.Sets
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dalmerio.mc.client.android.db.room.entities.OrderEntity
import com.dalmerio.mc.client.android.exception.NonValidStatusException
import com.dalmerio.mc.client.android.http.model.OrderStatus

/**
 * Reports each order that still has one of the listed statuses, once per order reference
 */
class NonValidStatusReporter {
    private var reportedReferences: MutableSet<String> = Sets.newConcurrentHashSet()
    private val reportableStatuses = listOf(OrderStatus.NEW,
                                            OrderStatus.ALLOCATED,
                                            OrderStatus.COMMITTING,
                                            OrderStatus.DETAILS_SENDING)

    fun checkOrderStatus(order: OrderEntity): OrderEntity {
        // References are stored only when reported, so an order first seen in another status is
        // still reported once it shows a listed one.
        if (!reportedReferences.contains(order.reference) && reportableStatuses.contains(order.status)) {
            reportedReferences.add(order.reference)
            FirebaseCrashlytics.getInstance().recordException(NonValidStatusException(order.reference, order.status))
        }
        return order
    }
}
