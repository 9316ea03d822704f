/*
 * Derives the UI status shown for an order, a route point and a route by comparing a stored local
 * record with a freshly fetched remote one. Statuses build on each other. A point counts the
 * uiStatus already stored on the first order of each remote allocation. A route counts the
 * uiStatus stored on its remote points. Each resolver returns the first rule that matches, so the
 * order of branches decides precedence. The two helpers at the end scan a stored route for orders,
 * other than one given reference, that are still active.
 */
package com.dalmerio.mc.client.android.util

import com.dalmerio.mc.client.android.db.room.records.OrderRecord
import com.dalmerio.mc.client.android.db.room.records.RoutePointRecord
import com.dalmerio.mc.client.android.db.room.records.RouteRecord
import com.dalmerio.mc.client.android.http.model.OrderStatus
import com.dalmerio.mc.client.android.model.OrderUiStatus

/**
 * Resolves UI status for orders, route points, and routes
 * by comparing locally stored records with freshly fetched remote records.
 */
object UiStatusResolver {

    /**
     * A local COMPLETED always wins. A remote COMMITTED with a local COMPLETED still yields
     * COMPLETED, not ACCEPTED.
     */
    fun resolveOrderStatus(
        localRecord: OrderRecord?,
        remote: OrderRecord,
        isNew: Boolean,
        isExpired: Boolean,
    ): OrderUiStatus {
        val remoteStatus = remote.orderEntity.status

        return when {
            remoteStatus == OrderStatus.CLOSED ||
                localRecord?.orderEntity?.uiStatus == OrderUiStatus.COMPLETED -> OrderUiStatus.COMPLETED

            remoteStatus == OrderStatus.FAILED -> OrderUiStatus.CANCELLED

            // A new order maps to RECEIVED here, while resolveRoutePointStatus maps a new point to
            // NEW.
            isNew && (localRecord?.orderEntity?.uiStatus == OrderUiStatus.NEW || localRecord == null) -> OrderUiStatus.RECEIVED

            // A record that compares equal by equals and isn't expired falls through to the
            // mapping of the remote status.
            localRecord?.orderEntity?.uiStatus == OrderUiStatus.UPDATED &&
                (localRecord != remote || isExpired) -> OrderUiStatus.RECEIVED

            else -> when (remoteStatus) {
                // This when has no else branch, so the compiler requires every OrderStatus value
                // to be listed.
                OrderStatus.NEW,
                OrderStatus.ALLOCATED,
                OrderStatus.COMMITTING,
                OrderStatus.DETAILS_SENDING,
                OrderStatus.DETAILS_SENT,
                OrderStatus.RECEIVED,
                OrderStatus.READ,
                OrderStatus.FAKE,
                -> OrderUiStatus.RECEIVED

                OrderStatus.COMMITTED -> OrderUiStatus.ACCEPTED
                OrderStatus.PICKUP_ON_MOVE,
                OrderStatus.DELIVERY_ON_MOVE,
                -> OrderUiStatus.DRIVING

                OrderStatus.PICKUP_ARRIVED,
                OrderStatus.DELIVERY_ARRIVED,
                -> OrderUiStatus.ARRIVED

                OrderStatus.PICKUP_STARTED,
                OrderStatus.PICKUP_FINISHED,
                OrderStatus.PICKUP_DEPARTED,
                OrderStatus.DELIVERY_STARTED,
                OrderStatus.DELIVERY_FINISHED,
                OrderStatus.DELIVERY_DEPARTED,
                -> OrderUiStatus.IN_PROGRESS

                // FAILED and CLOSED already return above; they are listed so the when stays
                // exhaustive.
                OrderStatus.FAILED,
                -> OrderUiStatus.CANCELLED

                OrderStatus.SUSPENDED -> OrderUiStatus.SUSPENDED
                OrderStatus.CLOSED -> OrderUiStatus.COMPLETED
            }
        }
    }

    fun resolveRoutePointStatus(
        localRecord: RoutePointRecord?,
        remote: RoutePointRecord,
        isNew: Boolean,
        isExpired: Boolean,
    ): OrderUiStatus {
        // A point with no allocations is RECEIVED whatever the local record holds.
        if (remote.allocations.isEmpty()) return OrderUiStatus.RECEIVED

        // Each allocation is counted once, by its first order's uiStatus. Every allocation needs
        // at least one order, or orders[0] throws.
        val statusCount = remote.allocations.groupingBy {
            it.orders[0].orderEntity.uiStatus
        }.eachCount()
        // A status that no allocation has counts as 0.
        val count = { s: OrderUiStatus -> statusCount.getOrElse(s) { 0 } }

        return when {
            // Terminal states need every allocation to match. With three allocations, one
            // CANCELLED and two COMPLETED gives 3 == 1 + 2, so COMPLETED. One CANCELLED, one
            // SUSPENDED and one COMPLETED gives SUSPENDED.
            remote.allocations.size == count(OrderUiStatus.CANCELLED) -> OrderUiStatus.CANCELLED

            remote.allocations.size ==
                count(OrderUiStatus.CANCELLED) + count(OrderUiStatus.COMPLETED) -> OrderUiStatus.COMPLETED

            remote.allocations.size ==
                count(OrderUiStatus.CANCELLED) + count(OrderUiStatus.SUSPENDED) + count(OrderUiStatus.COMPLETED) ->
                OrderUiStatus.SUSPENDED

            // NEW is reached only after the all-terminal checks, so a point whose orders are all
            // cancelled is never NEW.
            isNew &&
                (localRecord?.routePointEntity?.uiStatus == OrderUiStatus.NEW || localRecord == null) ->
                OrderUiStatus.NEW

            // UPDATED needs a changed or expired record, and also either the stored point being
            // UPDATED or any order being UPDATED.
            localRecord != null &&
                (localRecord != remote || isExpired) &&
                (localRecord.routePointEntity.uiStatus == OrderUiStatus.UPDATED ||
                    count(OrderUiStatus.UPDATED) > 0) -> OrderUiStatus.UPDATED

            count(OrderUiStatus.ARRIVED) > 0 -> OrderUiStatus.ARRIVED

            // ARRIVED already returned above. Any allocation in motion or later makes the point
            // DRIVING, e.g. one DRIVING and two RECEIVED.
            count(OrderUiStatus.DRIVING) +
                count(OrderUiStatus.CANCELLED) +
                count(OrderUiStatus.SUSPENDED) +
                count(OrderUiStatus.IN_PROGRESS) +
                count(OrderUiStatus.COMPLETED) +
                count(OrderUiStatus.ARRIVED) > 0 -> OrderUiStatus.DRIVING

            // The stored ACCEPTED is kept only when no allocation is RECEIVED. If the stored point
            // isn't ACCEPTED, or there is no local record, the result is RECEIVED.
            count(OrderUiStatus.RECEIVED) == 0 && localRecord != null ->
                if (localRecord.routePointEntity.uiStatus == OrderUiStatus.ACCEPTED)
                    OrderUiStatus.ACCEPTED else OrderUiStatus.RECEIVED

            else -> OrderUiStatus.RECEIVED
        }
    }

    fun resolveRouteStatus(
        localRecord: RouteRecord?,
        remote: RouteRecord,
        isRealLoadUpdatesOnly: Boolean,
        isRealLoadRouteUpdatesOnly: Boolean,
        useOldRouteResolveLogic: Boolean = true,
    ): OrderUiStatus {
        // Points without allocations are left out. If no point has any, size 0 equals the
        // completed count 0 and the route is COMPLETED.
        val routePoints = remote.routePoints.filter { it.allocations.isNotEmpty() }

        val statusCount = routePoints.groupingBy {
            it.routePointEntity.uiStatus
        }.eachCount()
        val count = { s: OrderUiStatus -> statusCount.getOrElse(s) { 0 } }

        // Two points COMPLETED and one CANCELLED out of three gives 3 == 3, so COMPLETED.
        val completedCount = count(OrderUiStatus.COMPLETED) + count(OrderUiStatus.CANCELLED)
        if (routePoints.size == completedCount) return OrderUiStatus.COMPLETED

        // UPDATED: allocation count of not completed route points changed
        if (localRecord != null) {
            // Checked only when the stored route isn't already NEW or UPDATED. Allocations are
            // summed over points not COMPLETED. Local 2 + 3 against remote 2 + 2 gives UPDATED.
            if (localRecord != remote &&
                localRecord.routeEntity.uiStatus != OrderUiStatus.NEW &&
                localRecord.routeEntity.uiStatus != OrderUiStatus.UPDATED
            ) {
                val activeLocal = localRecord.routePoints
                    .filter { it.routePointEntity.uiStatus != OrderUiStatus.COMPLETED }
                val activeRemote = remote.routePoints
                    .filter { it.routePointEntity.uiStatus != OrderUiStatus.COMPLETED }
                if (activeLocal.sumOf { it.allocations.size } != activeRemote.sumOf { it.allocations.size }) {
                    return OrderUiStatus.UPDATED
                }
            }

            // route is still marked as updated locally
            if (isRealLoadRouteUpdatesOnly && localRecord.routeEntity.uiStatus == OrderUiStatus.UPDATED
                && (useOldRouteResolveLogic || count(OrderUiStatus.UPDATED) > 0)
            ) return OrderUiStatus.UPDATED

            // A later remote loading finish time marks the route UPDATED before the NEW check
            // runs.
            if (remote.routeEntity.loadingFinishTime.after(localRecord.routeEntity.loadingFinishTime)) {
                return OrderUiStatus.UPDATED
            }
        }

        // NEW
        if (isRealLoadUpdatesOnly &&
            (localRecord == null ||
                (localRecord.routeEntity.uiStatus == OrderUiStatus.NEW && useOldRouteResolveLogic))
        ) return OrderUiStatus.NEW

        // UPDATED: distance changed
        if (localRecord != null && localRecord.routePoints.size == remote.routePoints.size) {
            // Points are paired by index only when both routes have the same number of points. The
            // first differing distanceTo returns UPDATED.
            localRecord.routePoints.forEachIndexed { i, point ->
                if (remote.routePoints[i].routePointEntity.distanceTo != point.routePointEntity.distanceTo) {
                    return OrderUiStatus.UPDATED
                }
            }
        }

        // UPDATED: loading finish time changed
        if (localRecord != null && remote.routeEntity.loadingFinishTime.after(localRecord.routeEntity.loadingFinishTime)) {
            return OrderUiStatus.UPDATED
        }

        // RECEIVED: orders were removed; UPDATED: distance of the same route point changed
        if (localRecord != null) {
            localRecord.routePoints.forEachIndexed { i, point ->
                val localOrderCount = localRecord.routePoints.sumOf { p -> p.allocations.sumOf { it.orders.size } }
                val remoteOrderCount = remote.routePoints.sumOf { p -> p.allocations.sumOf { it.orders.size } }
                // Removed orders yield RECEIVED only with the new logic and both flags set. The
                // check runs inside the loop, so a stored route with no points never reaches it.
                if (localOrderCount > remoteOrderCount && !useOldRouteResolveLogic &&
                    isRealLoadRouteUpdatesOnly && isRealLoadUpdatesOnly
                ) return OrderUiStatus.RECEIVED

                val remotePoint = remote.routePoints.getOrNull(i)
                // Points are paired by index even when the counts differ. A distance change counts
                // only when the point at that index keeps the same reference.
                if (point.routePointEntity.distanceTo != remotePoint?.routePointEntity?.distanceTo &&
                    point.routePointEntity.reference == remotePoint?.routePointEntity?.reference
                ) return OrderUiStatus.UPDATED
            }
        }

        // Fallback by precedence. Points DRIVING, SUSPENDED and RECEIVED give DRIVING, since
        // ARRIVED and IN_PROGRESS already returned on the line above.
        return when {
            count(OrderUiStatus.ARRIVED) + count(OrderUiStatus.IN_PROGRESS) > 0 -> OrderUiStatus.ARRIVED
            count(OrderUiStatus.DRIVING) + count(OrderUiStatus.ARRIVED) + count(OrderUiStatus.IN_PROGRESS) > 0 ->
                OrderUiStatus.DRIVING
            count(OrderUiStatus.SUSPENDED) > 0 -> OrderUiStatus.SUSPENDED
            else -> OrderUiStatus.RECEIVED
        }
    }

    /** Returns true if route point has no active (non-inactive) orders other than [orderRef]. */
    fun hasNoActiveOrder(
        localRecord: RouteRecord?,
        routePointRef: String,
        orderRef: String,
    ): Boolean {
        // With no stored route there is nothing active, so the answer is true.
        if (localRecord == null) return true
        // Only the first order of each allocation is checked. An unknown point reference or a
        // point with no allocations yields true.
        localRecord.routePoints
            .find { it.routePointEntity.reference == routePointRef }
            ?.allocations
            ?.takeIf { it.isNotEmpty() }
            ?.forEach { alloc ->
                val status = alloc.orders.first().orderEntity.uiStatus
                if (!status.isInactive && alloc.orders.first().orderEntity.reference != orderRef) {
                    // forEach is inline, so this return leaves hasNoActiveOrder itself, not just
                    // the lambda.
                    return false
                }
            }
        return true
    }

    /** Returns true if route has no active orders other than [orderRef]. */
    fun hasNoOtherActiveOrder(
        localRecord: RouteRecord?,
        orderRef: String,
    ): Boolean {
        if (localRecord == null) return true
        // Unlike hasNoActiveOrder, this checks every order of every allocation on all points, and
        // tests isActive rather than !isInactive.
        localRecord.routePoints.forEach { point ->
            point.allocations.forEach { alloc ->
                alloc.orders.forEach { order ->
                    if (order.orderEntity.uiStatus.isActive &&
                        order.orderEntity.reference != orderRef
                    ) return false
                }
            }
        }
        return true
    }
}
