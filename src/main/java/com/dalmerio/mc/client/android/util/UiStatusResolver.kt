package com.dalmerio.mc.client.android.util

import com.dalmerio.mc.client.android.db.room.records.OrderRecord
import com.dalmerio.mc.client.android.db.room.records.RoutePointRecord
import com.dalmerio.mc.client.android.db.room.records.RouteRecord
import com.dalmerio.mc.client.android.http.model.OrderStatus
import com.dalmerio.mc.client.android.model.OrderStatus2

/**
 * Resolves UI status for orders, route points, and routes
 * by comparing locally stored records with freshly fetched remote records.
 */
object UiStatusResolver {

    /**
     * Branch order is the rule: remote CLOSED or a local COMPLETED wins over everything, so an
     * order already shown as completed never moves back to another status.
     */
    fun resolveOrderStatus(
        localRecord: OrderRecord?,
        remote: OrderRecord,
        isNew: Boolean,
        isExpired: Boolean,
    ): OrderStatus2 {
        val remoteStatus = remote.orderEntity.status

        return when {
            remoteStatus == OrderStatus.CLOSED ||
                localRecord?.orderEntity?.uiStatus == OrderStatus2.COMPLETED -> OrderStatus2.COMPLETED

            remoteStatus == OrderStatus.FAILED -> OrderStatus2.CANCELLED

            // A brand-new order, with no local copy or a local copy still NEW, is shown as
            // RECEIVED, not NEW.
            isNew && (localRecord?.orderEntity?.uiStatus == OrderStatus2.NEW || localRecord == null) -> OrderStatus2.RECEIVED

            // A locally UPDATED order drops to RECEIVED once the remote record differs or the
            // record has expired; otherwise it falls through to the remote status.
            localRecord?.orderEntity?.uiStatus == OrderStatus2.UPDATED &&
                (localRecord != remote || isExpired) -> OrderStatus2.RECEIVED

            else -> when (remoteStatus) {
                // This `when` has no else, so it must list every OrderStatus value; adding a value
                // without mapping it here stops compilation.
                OrderStatus.NEW,
                OrderStatus.ALLOCATED,
                OrderStatus.COMMITTING,
                OrderStatus.DETAILS_SENDING,
                OrderStatus.DETAILS_SENT,
                OrderStatus.RECEIVED,
                OrderStatus.READ,
                OrderStatus.FAKE,
                -> OrderStatus2.RECEIVED

                OrderStatus.COMMITTED -> OrderStatus2.ACCEPTED
                OrderStatus.PICKUP_ON_MOVE,
                OrderStatus.DELIVERY_ON_MOVE,
                -> OrderStatus2.DRIVING

                OrderStatus.PICKUP_ARRIVED,
                OrderStatus.DELIVERY_ARRIVED,
                -> OrderStatus2.ARRIVED

                OrderStatus.PICKUP_STARTED,
                OrderStatus.PICKUP_FINISHED,
                OrderStatus.PICKUP_DEPARTED,
                OrderStatus.DELIVERY_STARTED,
                OrderStatus.DELIVERY_FINISHED,
                OrderStatus.DELIVERY_DEPARTED,
                -> OrderStatus2.IN_PROGRESS

                OrderStatus.FAILED,
                -> OrderStatus2.CANCELLED

                OrderStatus.SUSPENDED -> OrderStatus2.SUSPENDED
                OrderStatus.CLOSED -> OrderStatus2.COMPLETED
            }
        }
    }

    /**
     * Route point status is derived from the uiStatus already stored on the first order of each
     * remote allocation.
     */
    fun resolveRoutePointStatus(
        localRecord: RoutePointRecord?,
        remote: RoutePointRecord,
        isNew: Boolean,
        isExpired: Boolean,
    ): OrderStatus2 {
        if (remote.allocations.isEmpty()) return OrderStatus2.RECEIVED

        val statusCount = remote.allocations.groupingBy {
            // Each allocation is counted once, by its first order; an allocation with no orders
            // throws here.
            it.orders[0].orderEntity.uiStatus
        }.eachCount()
        val count = { s: OrderStatus2 -> statusCount.getOrElse(s) { 0 } }

        return when {
            // Checks run from the narrowest set to the widest, e.g. 3 allocations: 3 cancelled
            // gives CANCELLED, 1 cancelled plus 2 completed gives COMPLETED, adding a suspended
            // one gives SUSPENDED.
            remote.allocations.size == count(OrderStatus2.CANCELLED) -> OrderStatus2.CANCELLED

            remote.allocations.size ==
                count(OrderStatus2.CANCELLED) + count(OrderStatus2.COMPLETED) -> OrderStatus2.COMPLETED

            remote.allocations.size ==
                count(OrderStatus2.CANCELLED) + count(OrderStatus2.SUSPENDED) + count(OrderStatus2.COMPLETED) ->
                OrderStatus2.SUSPENDED

            // Unlike orders, a new route point keeps the NEW status.
            isNew &&
                (localRecord?.routePointEntity?.uiStatus == OrderStatus2.NEW || localRecord == null) ->
                OrderStatus2.NEW

            localRecord != null &&
                (localRecord != remote || isExpired) &&
                (localRecord.routePointEntity.uiStatus == OrderStatus2.UPDATED ||
                    count(OrderStatus2.UPDATED) > 0) -> OrderStatus2.UPDATED

            count(OrderStatus2.ARRIVED) > 0 -> OrderStatus2.ARRIVED

            // Finished statuses count here because the earlier branches guarantee at least one
            // allocation is unfinished, e.g. 1 completed plus 1 received gives DRIVING.
            count(OrderStatus2.DRIVING) +
                count(OrderStatus2.CANCELLED) +
                count(OrderStatus2.SUSPENDED) +
                count(OrderStatus2.IN_PROGRESS) +
                count(OrderStatus2.COMPLETED) +
                count(OrderStatus2.ARRIVED) > 0 -> OrderStatus2.DRIVING

            // With no RECEIVED orders left, ACCEPTED is kept only if the local point was already
            // ACCEPTED.
            count(OrderStatus2.RECEIVED) == 0 && localRecord != null ->
                if (localRecord.routePointEntity.uiStatus == OrderStatus2.ACCEPTED)
                    OrderStatus2.ACCEPTED else OrderStatus2.RECEIVED

            else -> OrderStatus2.RECEIVED
        }
    }

    fun resolveRouteStatus(
        localRecord: RouteRecord?,
        remote: RouteRecord,
        isRealLoadUpdatesOnly: Boolean,
        isRealLoadRouteUpdatesOnly: Boolean,
        useOldRouteResolveLogic: Boolean = true,
    ): OrderStatus2 {
        // Route points without allocations are ignored in every count below.
        val routePoints = remote.routePoints.filter { it.allocations.isNotEmpty() }

        val statusCount = routePoints.groupingBy {
            it.routePointEntity.uiStatus
        }.eachCount()
        val count = { s: OrderStatus2 -> statusCount.getOrElse(s) { 0 } }

        val completedCount = count(OrderStatus2.COMPLETED) + count(OrderStatus2.CANCELLED)
        // Also true when no point has allocations, since 0 equals 0.
        if (routePoints.size == completedCount) return OrderStatus2.COMPLETED

        // UPDATED: allocation count of not completed route points changed
        if (localRecord != null) {
            // Only a route not already NEW or UPDATED locally is checked; e.g. 4 active
            // allocations locally against 5 remotely gives UPDATED.
            if (localRecord != remote &&
                localRecord.routeEntity.uiStatus != OrderStatus2.NEW &&
                localRecord.routeEntity.uiStatus != OrderStatus2.UPDATED
            ) {
                val activeLocal = localRecord.routePoints
                    .filter { it.routePointEntity.uiStatus != OrderStatus2.COMPLETED }
                val activeRemote = remote.routePoints
                    .filter { it.routePointEntity.uiStatus != OrderStatus2.COMPLETED }
                if (activeLocal.sumOf { it.allocations.size } != activeRemote.sumOf { it.allocations.size }) {
                    return OrderStatus2.UPDATED
                }
            }

            // route is still marked as updated locally
            if (isRealLoadRouteUpdatesOnly && localRecord.routeEntity.uiStatus == OrderStatus2.UPDATED
                && (useOldRouteResolveLogic || count(OrderStatus2.UPDATED) > 0)
            ) return OrderStatus2.UPDATED

            if (remote.routeEntity.loadingFinishTime.after(localRecord.routeEntity.loadingFinishTime)) {
                return OrderStatus2.UPDATED
            }
        }

        // NEW
        if (isRealLoadUpdatesOnly &&
            (localRecord == null ||
                (localRecord.routeEntity.uiStatus == OrderStatus2.NEW && useOldRouteResolveLogic))
        ) return OrderStatus2.NEW

        // UPDATED: distance changed
        if (localRecord != null && localRecord.routePoints.size == remote.routePoints.size) {
            // Points are compared by index, so only routes with the same point count are checked.
            localRecord.routePoints.forEachIndexed { i, point ->
                if (remote.routePoints[i].routePointEntity.distanceTo != point.routePointEntity.distanceTo) {
                    return OrderStatus2.UPDATED
                }
            }
        }

        // UPDATED: loading finish time changed
        if (localRecord != null && remote.routeEntity.loadingFinishTime.after(localRecord.routeEntity.loadingFinishTime)) {
            return OrderStatus2.UPDATED
        }

        // RECEIVED: orders were removed; UPDATED: distance of the same route point changed
        if (localRecord != null) {
            localRecord.routePoints.forEachIndexed { i, point ->
                val localOrderCount = localRecord.routePoints.sumOf { p -> p.allocations.sumOf { it.orders.size } }
                val remoteOrderCount = remote.routePoints.sumOf { p -> p.allocations.sumOf { it.orders.size } }
                // Dropping to RECEIVED on removed orders needs the new logic and both real-load
                // flags.
                if (localOrderCount > remoteOrderCount && !useOldRouteResolveLogic &&
                    isRealLoadRouteUpdatesOnly && isRealLoadUpdatesOnly
                ) return OrderStatus2.RECEIVED

                val remotePoint = remote.routePoints.getOrNull(i)
                // A distance change counts only when the point at the same index keeps its
                // reference; a missing remote point never matches.
                if (point.routePointEntity.distanceTo != remotePoint?.routePointEntity?.distanceTo &&
                    point.routePointEntity.reference == remotePoint?.routePointEntity?.reference
                ) return OrderStatus2.UPDATED
            }
        }

        return when {
            // Any point that is IN_PROGRESS also marks the whole route as ARRIVED.
            count(OrderStatus2.ARRIVED) + count(OrderStatus2.IN_PROGRESS) > 0 -> OrderStatus2.ARRIVED
            count(OrderStatus2.DRIVING) + count(OrderStatus2.ARRIVED) + count(OrderStatus2.IN_PROGRESS) > 0 ->
                OrderStatus2.DRIVING
            // SUSPENDED applies only when no point is moving.
            count(OrderStatus2.SUSPENDED) > 0 -> OrderStatus2.SUSPENDED
            else -> OrderStatus2.RECEIVED
        }
    }

    /** Returns true if route point has no active (non-inactive) orders other than [orderRef]. */
    fun hasNoActiveOrder(
        localRecord: RouteRecord?,
        routePointRef: String,
        orderRef: String,
    ): Boolean {
        if (localRecord == null) return true
        // Only the first order of each allocation is checked; an unknown point or one without
        // allocations gives true.
        localRecord.routePoints
            .find { it.routePointEntity.reference == routePointRef }
            ?.allocations
            ?.takeIf { it.isNotEmpty() }
            ?.forEach { alloc ->
                val status = alloc.orders.first().orderEntity.uiStatus
                if (!status.isInactive && alloc.orders.first().orderEntity.reference != orderRef) {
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
        // Unlike hasNoActiveOrder, every order of every allocation is checked.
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
