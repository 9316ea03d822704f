/*
 * Room DAO that exposes every OrderActionEntity row as an OrderActionRecord in a LiveData, on top
 * of the BaseDao writes.
 */
package com.dalmerio.mc.client.android.db.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.dalmerio.mc.client.android.db.room.entities.OrderActionEntity
import com.dalmerio.mc.client.android.db.room.records.OrderActionRecord

@Dao
abstract class OrderActionDao : BaseDao<OrderActionEntity>() {
    @Transaction
    @Query("SELECT * FROM OrderActionEntity")
    abstract fun getAllOrderActions(): LiveData<List<OrderActionRecord>>
}
