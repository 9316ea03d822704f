/*
 * Stores one line item of an order in the Room table "OrderItem", linked to its order by
 * orderReference, and tracks how many units have been handled. checkStatus and uncheckStatus both
 * go through changeStatus, which sets isPicked, status and actualQuantity together.
 * incActualQuantity and decActualQuantity step the count one unit at a time. calculateTotalCost
 * prices whatever count is current.
 */
package com.dalmerio.mc.client.android.db.room.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dalmerio.mc.client.android.http.model.OrderItemStatus
import com.dalmerio.mc.client.android.util.NumberUtils

@Entity(tableName = "OrderItem")
data class OrderItemEntity(
        var orderReference: String,
        var status: OrderItemStatus,
        val name: String?,
        val externalId: String?,
        val barcode: String?,
        var quantity: Int?,
        var actualQuantity: Int?,
        var costPerUnit: Double?,
        var totalCost: Double?,
        val description: String?,
        var failReason: String?,
        val comment: String?,
        val photo: String?,
        var isPicked: Boolean? = null,
        var isShowed: Boolean? = null
) {
    /**
     * Declared in the body, so the data class equals, hashCode and copy ignore id and isRejected.
     * With autoGenerate, an id of 0 lets Room assign a new key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var isRejected: Boolean = false

    private fun changeStatus(check: Boolean) {
        // Items added by the driver keep their status
        if (isAddedByDriver())
            return

        isPicked = check

        if (check) {
            isRejected = false
            failReason = null
            actualQuantity = quantityNotNull
            status = OrderItemStatus.CHECKED
        } else {
            // Example: quantity 5 and actual 3 gives PARTIALLY_CHECKED and keeps 3. An actual of
            // 0, or 5 and above, falls to NOT_CHECKED and resets the count to 0.
            if (actualQuantityNotNull > 0 && actualQuantityNotNull < quantityNotNull) {
                status = OrderItemStatus.PARTIALLY_CHECKED
            } else {
                status = OrderItemStatus.NOT_CHECKED
                actualQuantity = 0
            }
        }
    }

    val costPerUnitNotNull: Double get() = costPerUnit ?: 0.0

    val actualQuantityNotNull: Int get() = actualQuantity ?: 0

    val quantityNotNull: Int get() = quantity ?: 0

    fun isAddedByDriver() = status == OrderItemStatus.ADDED_BY_DRIVER

    fun calculateTotalCost(): Double {
        // Example: 2.5 per unit times 3 units gives 7.5, passed to NumberUtils with 2 decimal
        // places; null price or count counts as 0.
        return NumberUtils.roundDouble(costPerUnitNotNull * actualQuantityNotNull, 2)
    }

    fun incActualQuantity(canBeOverQuantity: Boolean) {
        // Unless overage is allowed, counting stops at quantity. For example, quantity 4 with
        // actual 4 returns unchanged; nulls count as 0 here.
        if (!canBeOverQuantity && (actualQuantity ?: 0) >= (quantity ?: 0))
            return

        actualQuantity = actualQuantity?.plus(1)
    }

    fun decActualQuantity() {
        // Keeps the count from going below zero.
        if ((actualQuantity ?: 0) <= 0)
            return

        actualQuantity = actualQuantity?.minus(1)
    }

    fun checkStatus() = changeStatus(true)
    fun uncheckStatus() = changeStatus(false)
}
