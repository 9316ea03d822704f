/*
 * Reads and updates rows of the orders table by reference. The same lookup is offered as a Flow,
 * LiveData, blocking call or suspend call, plus full OrderRecord loads that bring in related rows.
 * BaseDao supplies the write operations.
 */
package com.dalmerio.mc.client.android.db.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.dalmerio.mc.client.android.db.room.entities.OrderEntity
import com.dalmerio.mc.client.android.db.room.records.OrderRecord
import kotlinx.coroutines.flow.Flow

@Dao
abstract class OrderDao: BaseDao<OrderEntity>() {
    @Query("SELECT * FROM orders WHERE reference = :reference")
    abstract fun getOrderFlow(reference: String): Flow<OrderEntity>

    @Transaction
    @Query("SELECT * FROM orders WHERE reference = :reference")
    abstract fun getOrderRecord(reference: String): LiveData<OrderRecord>

    @Transaction
    @Query("SELECT * FROM orders WHERE reference = :reference")
    abstract fun getOrderRecordSync(reference: String): OrderRecord

    @Transaction
    @Query("SELECT * FROM orders WHERE reference = :reference")
    abstract suspend fun getOrderRecordSuspend(reference: String): OrderRecord?

    @Query("SELECT * FROM orders WHERE reference = :reference")
    abstract fun getOrderSync(reference: String): OrderEntity?

    @Query("SELECT * FROM orders WHERE ui_status = :uiStatus")
    abstract fun getOrderByUiStatus(uiStatus: String): List<OrderEntity>

    /**
     * Returns the number of rows changed, so 0 means no order has that reference.
     */
    @Query("UPDATE orders SET ui_status = :nextStatus WHERE reference = :reference")
    abstract fun updateStatus(reference: String, nextStatus: String): Int

    @Query("SELECT * FROM orders")
    abstract fun getAllOrdersSync(): List<OrderEntity>
}
