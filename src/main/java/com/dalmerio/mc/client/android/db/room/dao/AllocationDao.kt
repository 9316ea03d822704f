/*
 * Declares Room queries over AllocationEntity that fetch every row, the row for one order
 * reference, or the rows for one route point reference. The other writes come from BaseDao.
 */
package com.dalmerio.mc.client.android.db.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.dalmerio.mc.client.android.db.room.entities.AllocationEntity

@Dao
abstract class AllocationDao : BaseDao<AllocationEntity>() {
    @Query("SELECT * FROM AllocationEntity")
    abstract fun getAllAllocationsSync(): List<AllocationEntity>

    @Query("SELECT * FROM AllocationEntity WHERE orderReference = :orderReference")
    abstract fun getAllocation(orderReference: String): AllocationEntity

    /**
     * Returns an empty list when no row matches.
     */
    @Query("SELECT * FROM AllocationEntity WHERE routePointReference = :routePointReference")
    abstract fun getAllocationsSync(routePointReference: String): List<AllocationEntity>
}
