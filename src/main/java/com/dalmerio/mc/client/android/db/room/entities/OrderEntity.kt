/*
 * Maps one order to a row of the Room table "Order", keyed by reference, holding its contact,
 * location, capacity, cost, time-window, allocation and UI-state values. Room builds and reads
 * instances through the constructor fields. The hand-written equals and hashCode both cover the
 * same fields: every constructor field except factCost and uiStatus. This means two rows that
 * differ only in those two values are treated as the same order.
 */
package com.dalmerio.mc.client.android.db.room.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dalmerio.mc.client.android.http.model.CustomerLocation
import com.dalmerio.mc.client.android.http.model.OrderKind
import com.dalmerio.mc.client.android.http.model.OrderStatus
import com.dalmerio.mc.client.android.http.model.TimeWindow
import com.dalmerio.mc.client.android.model.OrderUiStatus

/**
 * Because reference is the primary key, no two stored orders can share a reference, and the table
 * name matches the class's database identity rather than its Kotlin name.
 */
@Entity(tableName = "Order")
class OrderEntity(
        @PrimaryKey
        var reference: String,
        val name: String?,
        var status: OrderStatus,
        val duration: Long?,
        var comment: String?,
        val instructions: String?,
        var clientName: String?,
        var contactPerson: String?,
        val contactPhone: String?,
        val contactEmail: String?,
        val location: CustomerLocation?,
        val priority: Int?,
        var orderKind: OrderKind,
        val capacity1: Double?,
        val capacity2: Double?,
        var cost: Double?,
        var factCost: Double?,
        val timeWindows: List<TimeWindow>,
        var allocationReference: String,
        var uiStatus: OrderUiStatus
) {
    /**
     * Compares by value rather than identity. An order reloaded from the database equals its
     * earlier copy when all compared fields match, even though factCost or uiStatus may have
     * changed.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes makes null, other types and any subclass instance unequal
        // before the cast below runs.
        if (javaClass != other?.javaClass) return false

        other as OrderEntity

        if (reference != other.reference) return false
        if (name != other.name) return false
        if (status != other.status) return false
        if (duration != other.duration) return false
        if (comment != other.comment) return false
        if (instructions != other.instructions) return false
        if (clientName != other.clientName) return false
        if (contactPerson != other.contactPerson) return false
        if (contactPhone != other.contactPhone) return false
        if (contactEmail != other.contactEmail) return false
        if (location != other.location) return false
        if (priority != other.priority) return false
        if (orderKind != other.orderKind) return false
        if (capacity1 != other.capacity1) return false
        if (capacity2 != other.capacity2) return false
        if (cost != other.cost) return false
        // List equality depends on order, so the same time windows in a different sequence make
        // the orders unequal.
        if (timeWindows != other.timeWindows) return false
        return allocationReference == other.allocationReference
    }

    /**
     * Folds the same fields as equals in the same order, multiplying the running value by 31 and
     * adding each field's hash, with null counted as 0. Equal objects therefore always get equal
     * hashes. Leaving factCost and uiStatus out here is what keeps that rule with equals.
     */
    override fun hashCode(): Int {
        var result = reference.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + (instructions?.hashCode() ?: 0)
        result = 31 * result + (clientName?.hashCode() ?: 0)
        result = 31 * result + (contactPerson?.hashCode() ?: 0)
        result = 31 * result + (contactPhone?.hashCode() ?: 0)
        result = 31 * result + (contactEmail?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (priority?.hashCode() ?: 0)
        result = 31 * result + orderKind.hashCode()
        result = 31 * result + (capacity1?.hashCode() ?: 0)
        result = 31 * result + (capacity2?.hashCode() ?: 0)
        result = 31 * result + (cost?.hashCode() ?: 0)
        result = 31 * result + timeWindows.hashCode()
        result = 31 * result + allocationReference.hashCode()
        return result
    }

}
