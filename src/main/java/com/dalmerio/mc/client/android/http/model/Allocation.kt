/*
 * Converts a server allocation into a database record. Its dates, plus a route point reference and
 * server position from the caller, form the entity, and the record's orders list holds this
 * allocation's single order.
 */
package com.dalmerio.mc.client.android.http.model

import com.dalmerio.mc.client.android.db.room.entities.AllocationEntity
import com.dalmerio.mc.client.android.db.room.records.AllocationRecord

import java.util.Date

data class Allocation(
    val order: Order,
    val localShiftDate: Date?,
    val jobStartTime: Date?,
    val jobFinishTime: Date?
) {
    private fun toEntity(routePointReference: String, serverPosition: Int) = AllocationEntity(
        orderReference = order.reference,
        localShiftDate = localShiftDate,
        jobStartTime = jobStartTime,
        jobFinishTime = jobFinishTime,
        routePointReference = routePointReference,
        serverPosition = serverPosition
    )

    fun toRecord(routePointReference: String, serverPosition: Int): AllocationRecord {
        val entity = toEntity(routePointReference, serverPosition)
        val record = AllocationRecord(entity)
        // The order key is read back from the entity, which copied it from order.reference, so
        // both keys match.
        record.orders = mutableListOf(order.toRecord(record.allocationEntity.orderReference))
        return record
    }
}
