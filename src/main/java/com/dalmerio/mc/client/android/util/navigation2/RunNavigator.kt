/*
 * Builds NavigationInfo values that lead from a run's route points and orders to the group order,
 * order details or delivery screens, passing references and an index in a Bundle. toRoutePoint,
 * toOrderDetails and navigateToRunDetails also hand UI status refreshes to runAsync in
 * OrderActionProcessor before returning. Callers carry out the returned NavigationInfo; only
 * navigateToRunDetails calls a NavController itself.
 */
package com.dalmerio.mc.client.android.util.navigation2

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.db.OrderActionProcessor
import com.dalmerio.mc.client.android.db.room.entities.OrderEntity
import com.dalmerio.mc.client.android.db.room.records.OrderRecord
import com.dalmerio.mc.client.android.db.room.records.RoutePointRecord
import com.dalmerio.mc.client.android.model.RoutePointAllocation
import com.dalmerio.mc.client.android.ui.fragment.details.ui.order.single.OrderDetailsFragmentDirections
import com.dalmerio.mc.client.android.util.runAsync

class RunNavigator(
    private val orderActionProcessor: OrderActionProcessor
) {
    /**
     * Chooses the screen for a route point. Exactly one allocation leads to its first order's
     * screen, and any other count, including zero, leads to the group order screen. For example,
     * two allocations give NavigateToId(groupOrderDetailsFragment) with no orderReference in the
     * Bundle.
     */
    fun toRoutePoint(routePointRecord: RoutePointRecord, orderIndex: Int): NavigationInfo {
        val routePointEntity = routePointRecord.routePointEntity
        val routeReference = routePointEntity.routeReference
        val routePointReference = routePointEntity.reference

        var navInfo: NavigationInfo? = null

        if (routePointRecord.allocations.size == 1) {
            // The single allocation must contain an order, because first() throws on an empty
            // list.
            val firstOrderInRP = routePointRecord.allocations.first().orders.first()
            // Also refreshes the order's UI status, which the group branch does not do.
            updateUiStatuses(
                orderActionProcessor,
                routeRef = routeReference,
                routePoint = routePointRecord,
                order = firstOrderInRP
            )
            navInfo = toOrderDestination(firstOrderInRP.orderEntity, routePointRecord, orderIndex)
        } else {
            updateUiStatuses(
                orderActionProcessor,
                routeRef = routeReference,
                routePoint = routePointRecord
            )
            val arguments = buildArguments(
                routePointReference,
                routeReference,
                orderIndex
            )
            navInfo = NavigationInfo.NavigateToId(R.id.groupOrderDetailsFragment, arguments)
        }

        return navInfo
    }

    fun toNumberedPoint(numberedPoint: RoutePointAllocation): NavigationInfo {
        // The allocation's index is passed on as the orderIndex.
        return toRoutePoint(numberedPoint.routePoint, numberedPoint.allocationIndex)
    }

    /**
     * Picks delivery when the order status reports arrived, and order details otherwise, with the
     * same arguments, including orderReference, for both. Unlike toRoutePoint, it starts no UI
     * status updates.
     */
    fun toOrderDestination(
        orderEntity: OrderEntity,
        routePointRecord: RoutePointRecord,
        orderIndex: Int
    ): NavigationInfo {
        val routePointEntity = routePointRecord.routePointEntity
        val arguments = buildArguments(
            routePointEntity.reference,
            routePointEntity.routeReference,
            orderIndex,
            orderEntity.reference
        )

        val destinationId = if (orderEntity.status.isArrived()) {
            R.id.deliveryFragment
        } else {
            R.id.orderDetailsFragment
        }

        return NavigationInfo.NavigateToId(destinationId, arguments)
    }

    /**
     * Refreshes the statuses by reference and returns an action generated from
     * OrderDetailsFragmentDirections. Navigation Component only accepts that action from a
     * destination where it is defined.
     */
    fun toOrderDetails(
        orderRef: String,
        routePointRef: String,
        routeRef: String,
        orderIndex: Int
    ): NavigationInfo {
        // Updates order, route point and route in that order inside a single runAsync block.
        runAsync {
            orderActionProcessor.updateOrderUiStatus(orderRef)
            orderActionProcessor.updateRoutePointUiStatus(routePointRef)
            orderActionProcessor.updateRouteUiStatus(routeRef)
        }

        val directions = OrderDetailsFragmentDirections
            .actionOrderDetailsFragmentToDeliveryFragment(
                orderRef,
                routePointRef,
                routeRef,
                orderIndex
            )

        return NavigationInfo.NavigateWithDirections(directions)
    }

    /**
     * Navigates directly instead of returning NavigationInfo, and starts the route status update
     * before navigating.
     */
    fun navigateToRunDetails(routeReference: String, navController: NavController) {
        runAsync { orderActionProcessor.updateRouteUiStatus(routeReference) }
        navController.navigate(
            R.id.runDetailsFragment,
            bundleOf("routeReference" to routeReference)
        )
    }

    /**
     * The keys must match the destinations' argument names. orderReference is added only when
     * orderRef is non-null, so group navigation carries no order key.
     */
    private fun buildArguments(
        routePointRef: String,
        routeRef: String,
        orderIndex: Int,
        orderRef: String? = null
    ): Bundle {
        return bundleOf(
            "routePointReference" to routePointRef,
            "routeReference" to routeRef,
            "orderIndex" to orderIndex
        ).also { bundle ->
            orderRef?.let { bundle.putString("orderReference", it) }
        }
    }

    /**
     * Updates in the background the ui status of the selected order (if any),
     * route point and route.
     */
    private fun updateUiStatuses(
        orderActionProcessor: OrderActionProcessor,
        routeRef: String,
        routePoint: RoutePointRecord,
        order: OrderRecord? = null
    ) {
        // The order is updated only when one is given, and the route point is always updated
        // before the route.
        runAsync {
            order?.also(orderActionProcessor::updateOrderUiStatus)
            orderActionProcessor.updateRoutePointUiStatus(routePoint)
            orderActionProcessor.updateRouteUiStatus(routeRef)
        }
    }

    companion object
}
