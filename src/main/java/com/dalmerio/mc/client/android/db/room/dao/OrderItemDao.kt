/*
 * Room DAO for OrderItemEntity. It clears the table and reads either all items or the one with a
 * given id, each both as LiveData that re-emits on table changes and as a blocking call.
 */
package com.dalmerio.mc.client.android.db.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.dalmerio.mc.client.android.db.room.entities.OrderItemEntity

@Dao
abstract class OrderItemDao : BaseDao<OrderItemEntity>() {
    /**
     * Removes every row with no condition, so nothing survives the call.
     */
    @Query("DELETE FROM OrderItemEntity")
    abstract fun deleteAllItems()

    @Query("SELECT * FROM OrderItemEntity")
    abstract fun getAllOrderItems(): LiveData<List<OrderItemEntity>>

    @Query("SELECT * FROM OrderItemEntity")
    abstract fun getAllOrderItemsSync(): List<OrderItemEntity>

    /**
     * The LiveData emits null while no row has that id.
     */
    @Query("SELECT * FROM OrderItemEntity WHERE id = :orderItemId")
    abstract fun getCurrentOrderItem(orderItemId: Int): LiveData<OrderItemEntity>

    @Query("SELECT * FROM OrderItemEntity WHERE id = :orderItemId")
    abstract fun getCurrentOrderItemSync(orderItemId: Int): OrderItemEntity
}
