/*
 * Records driver actions on orders and keeps the stored statuses in step with them. For one order,
 * processAction writes an action row, moves the order to its next status through the action
 * policy, then recomputes the UI status of the route point and the route. For a whole route point,
 * it writes one action per allocation in a background coroutine while it updates the first order
 * of each allocation and the cached UI statuses. Action names are always mapped by order kind
 * first, and each action row is keyed by its timestamp in milliseconds.
 */
package com.dalmerio.mc.client.android.db

import com.google.android.gms.maps.model.LatLng
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.db.room.MxDb
import com.dalmerio.mc.client.android.db.room.entities.AllocationEntity
import com.dalmerio.mc.client.android.db.room.entities.OrderActionEntity
import com.dalmerio.mc.client.android.db.room.entities.OrderEntity
import com.dalmerio.mc.client.android.db.room.records.OrderRecord
import com.dalmerio.mc.client.android.db.room.records.RoutePointRecord
import com.dalmerio.mc.client.android.db.room.records.RouteRecord
import com.dalmerio.mc.client.android.factories.LocationProvider
import com.dalmerio.mc.client.android.http.model.OrderActionName
import com.dalmerio.mc.client.android.log.AppLogger
import com.dalmerio.mc.client.android.util.OrderActionPolicy
import com.dalmerio.mc.client.android.util.UiStatusResolver
import com.dalmerio.mc.client.android.util.logTag
import com.dalmerio.mc.client.android.util.logTrace
import com.dalmerio.mc.client.android.util.slf4jLogger

import java.util.Date

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class OrderActionProcessor(
    private val mxDb: MxDb,
    private val orderLifecycleUtils: OrderActionPolicy,
    private val settings: AppSettings,
    private val locationProvider: LocationProvider
) {

    /**
     * Builds one action from the first order of each allocation; an allocation with no orders
     * makes first() throw before anything is written.
     */
    private fun createActionsList(
        routePointRecord: RoutePointRecord,
        actionName: OrderActionName,
    ) {
        // Each action gets its own Date offset from one base time: with three allocations the
        // ids land at t, t+1 and t+2 ms.
        val curDate = Date()
        mxDb.orderActionDao().upsert(
            routePointRecord.allocations.mapIndexed { i, allocationRecord ->
                // shift the timestamp so every action gets a distinct id
                val actionDate = Date(curDate.time + i)
                createOrderActionEntity(
                    allocationRecord.allocationEntity,
                    actionName,
                    allocationRecord.orders.first(),
                    fixedDate = actionDate
                )
            }
        )
    }

    /**
     * Builds the stored action for one order; the id is the time in milliseconds as text, so two
     * calls in the same millisecond without fixedDate share an id.
     */
    private fun createOrderActionEntity(
        allocationEntity: AllocationEntity,
        orderActionName: OrderActionName,
        record: OrderRecord,
        stopCode: String? = null,
        comment: String? = null,
        fixedDate: Date? = null
    ): OrderActionEntity {
        val curTime = fixedDate ?: Date()
        val factCost = record.orderEntity.factCost ?: 0.0
        // The requested action is mapped by the order's kind, and every later check here uses the
        // mapped name.
        val mappedActionName = orderActionName.getCorrectAction(
            record.orderEntity.orderKind
        )
        val arguments = mutableMapOf<String, String>()

        if (mappedActionName == OrderActionName.DONE) {

            // Signature fields are added only if a signature is stored under the order reference.
            mxDb.signatureDao().getSignatureSync(
                record.orderEntity.reference
            )?.let { signatureEntity ->
                arguments["signatureName"] = signatureEntity.signatureName
                arguments["signatureTime"] = signatureEntity.signatureTime
                arguments["signatureBase64"] = signatureEntity.signatureBase64
            }

            // A missing fact cost is sent as "0.0".
            arguments["factCost"] = factCost.toString()
            // When a job time is missing, the ?. call yields null and toString() stores the text
            // "null" rather than leaving the key out.
            arguments["start-time"] = allocationEntity.jobStartTime?.time.toString()
            arguments["depart-time"] = allocationEntity.jobFinishTime?.time.toString()
        }

        // Stop code and comment are kept only for terminal actions and are dropped for any other
        // action.
        if (mappedActionName.isTerminalState) {
            stopCode?.let { arguments["abort-stop-code"] = stopCode }
            comment?.let { arguments["comment"] = comment }
        }

        return OrderActionEntity(
            curTime.time.toString(),
            curTime,
            record.orderEntity.reference,
            mappedActionName,
            settings.getDriverReference(),
            arguments,
            mutableMapOf(),
            factCost
        )
    }

    /**
     * Builds the action used when a location is passed in; it carries no signature, cost, stop
     * code or comment arguments.
     */
    private fun createUpdatedLocationActionEntity(
        orderActionName: OrderActionName,
        orderRecord: OrderRecord,
        currentLocation: LatLng? = null,
        fixedDate: Date? = null
    ): OrderActionEntity {

        val curTime = fixedDate ?: Date()
        val factCost = orderRecord.orderEntity.factCost ?: 0.0
        val mappedActionName = orderActionName.getCorrectAction(
            orderRecord.orderEntity.orderKind
        )
        val arguments = mutableMapOf<String, String>()

        // Coordinates are attached only on an arrival at a stop whose location type is
        // CUSTOMER_LOCATION; a null currentLocation gives "null" for both lat and lon.
        if (orderRecord.orderEntity.location != null &&
            mappedActionName.isArrived &&
            orderRecord.orderEntity.location!!.type == "CUSTOMER_LOCATION"
        ) {
            arguments["customerLocationIsVerified"] = true.toString()
            arguments["lat"] = currentLocation?.latitude.toString()
            arguments["lon"] = currentLocation?.longitude.toString()
        }

        return OrderActionEntity(
            curTime.time.toString(),
            curTime,
            orderRecord.orderEntity.reference,
            mappedActionName,
            settings.getDriverReference(),
            arguments,
            mutableMapOf(),
            factCost
        )
    }

    /**
     * Changes the record's own entity in place and returns that same object, so any caller holding
     * the record sees the new status without reloading.
     */
    private fun getUpdatedOrderEntity(
        orderActionName: OrderActionName,
        orderRecord: OrderRecord,
    ): OrderEntity {

        val mappedActionName = orderActionName.getCorrectAction(
            orderRecord.orderEntity.orderKind
        )

        val curStatus = orderRecord.orderEntity.status

        val nextStatus = orderLifecycleUtils.getNextStatus(
            curStatus,
            mappedActionName,
        )

        orderRecord.orderEntity.status = nextStatus
        // The UI status is resolved after the status is set, so the resolver works from the new
        // value.
        orderRecord.orderEntity.uiStatus =
            UiStatusResolver.resolveOrderStatus(orderRecord, orderRecord, false, false)
        slf4jLogger().logOrderStatusChange(
            "Driver updated order status",
            orderRecord.orderEntity.reference,
            curStatus.status,
            nextStatus.status
        )
        return orderRecord.orderEntity
    }

    private fun saveAction(
        orderRecord: OrderRecord,
        orderActionName: OrderActionName,
        currentLocation: LatLng? = null,
        action: String? = null,
        comment: String? = null
    ) {
        val allocation = mxDb.allocationDao().getAllocation(
            orderRecord.orderEntity.allocationReference
        )
        // With a location, the failure reason and comment are not passed to either entity builder.
        val orderAction = if (currentLocation == null) {
            createOrderActionEntity(allocation, orderActionName, orderRecord, action, comment)
        } else {
            createUpdatedLocationActionEntity(orderActionName, orderRecord, currentLocation)
        }
        mxDb.orderActionDao().upsert(orderAction)
        AppLogger.getInstance().onOrderChanged(orderRecord)
    }

    private fun updateOrderStatuses(
        orderActionName: OrderActionName,
        orderRecord: OrderRecord,
    ) {
        val orderEntity = getUpdatedOrderEntity(orderActionName, orderRecord)
        AppLogger.getInstance().onOrderChanged(orderRecord)
        mxDb.orderDao().update(orderEntity)
    }

    fun processAction(
        orderRecord: OrderRecord,
        actionName: OrderActionName,
        routePointReference: String,
        routeReference: String,
        latLng: LatLng? = null,
        failReason: String? = null,
        comment: String? = null
    ) {
        // The order row is written before the route point and route are reloaded by reference, so
        // their UI statuses are computed from the new order status.
        saveAction(orderRecord, actionName, latLng, failReason, comment)
        updateOrderStatuses(actionName, orderRecord)
        updateRoutePointUiStatus(routePointReference)
        updateRouteUiStatus(routeReference)
    }

    /**
     * Writes only when the resolved UI status differs from the stored one.
     */
    fun updateOrderUiStatus(
        orderRecord: OrderRecord,
    ) {
        val curStatus = orderRecord.orderEntity.uiStatus
        val uiStatus = UiStatusResolver.resolveOrderStatus(orderRecord, orderRecord, false, false)

        if (curStatus != uiStatus) {
            orderRecord.orderEntity.uiStatus = uiStatus
            mxDb.orderDao().update(orderRecord.orderEntity)
        }
    }

    fun updateOrderUiStatus(
        orderReference: String,
    ) {
        val orderRecord = mxDb.orderDao().getOrderRecordSync(orderReference)
        updateOrderUiStatus(orderRecord)
    }

    fun updateRoutePointUiStatus(
        routePointReference: String,
    ) {
        val routePointRecord = mxDb.routePointDao().getRoutePointRecordSync(routePointReference)
        // Throws if no route point exists for the reference.
        updateRoutePointUiStatus(routePointRecord!!)
    }

    fun updateRouteUiStatus(
        routeReference: String,
    ) {
        val routeRecord = mxDb.routeDao().getRouteSync(routeReference)
        updateRouteUiStatus(routeRecord)
    }

    private fun updateRouteUiStatus(
        routeRecord: RouteRecord,
    ) {
        val curStatus = routeRecord.routeEntity.uiStatus
        val uiStatus = UiStatusResolver.resolveRouteStatus(routeRecord, routeRecord, false, false)

        // Only a real change writes the row, notifies the logger and emits a trace line.
        if (curStatus != uiStatus) {
            routeRecord.routeEntity.uiStatus = uiStatus
            mxDb.routeDao().update(routeRecord.routeEntity)
            AppLogger.getInstance().onRouteChanged(routeRecord.routeEntity.reference)
            "Status changed from $curStatus to $uiStatus".logTrace(
                logTag()
            )
        }
    }

    fun updateRoutePointUiStatus(
        routePointRecord: RoutePointRecord,
    ) {
        val curStatus = routePointRecord.routePointEntity.uiStatus
        val uiStatus = UiStatusResolver.resolveRoutePointStatus(routePointRecord, routePointRecord, false, false)

        if (curStatus != uiStatus) {
            routePointRecord.routePointEntity.uiStatus = uiStatus
            mxDb.routePointDao().update(routePointRecord.routePointEntity)
        }
    }

    private fun updateOrderStatuses(
        orderActionName: OrderActionName,
        routePointRecord: RoutePointRecord,
    ) {
        // Only the first order of each allocation changes status, matching the actions that
        // createActionsList writes.
        val orderEntities = routePointRecord.allocations.map { allocation ->
            getUpdatedOrderEntity(orderActionName, allocation.orders.first())
        }
        mxDb.orderDao().update(orderEntities)
    }

    fun processAction(
        routePointRecord: RoutePointRecord,
        actionName: OrderActionName,
    ) {
        // The action rows are written in a coroutine that is not awaited, so they may land before
        // or after the status updates below, and a failure there does not stop those updates.
        GlobalScope.launch { createActionsList(routePointRecord, actionName) }
        updateOrderStatuses(actionName, routePointRecord)
        // Uses the in-memory record, whose order entities were already changed in place above, so
        // no reload is needed; the route, by contrast, is reloaded by reference.
        updateRoutePointUiStatus(routePointRecord!!)
        updateRouteUiStatus(routePointRecord.routePointEntity.routeReference)
    }
}
