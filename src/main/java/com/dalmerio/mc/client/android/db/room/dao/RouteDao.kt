/*
 * Queries the routes table by id, either as plain RouteEntity rows or as RouteRecord with related
 * rows. It also splits routes into two lists by status and by finish time, measured against the
 * current SQLite clock.
 */
package com.dalmerio.mc.client.android.db.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.dalmerio.mc.client.android.db.room.entities.RouteEntity
import com.dalmerio.mc.client.android.db.room.records.RouteRecord

@Dao
abstract class RouteDao : BaseDao<RouteEntity>() {
    @Transaction
    @Query("select * from routes where id = :id")
    abstract fun getRoute(id: String): LiveData<RouteRecord>

    @Transaction
    @Query("select * from routes where id = :id")
    abstract fun getRouteSync(id: String): RouteRecord

    @Transaction
    @Query("select * from routes where id = :id")
    abstract suspend fun getRouteBySuspend(id: String): RouteRecord

    /**
     * SQLite evaluates DATETIME('now', '-24 hours') in UTC at query time. This list takes
     * Completed routes finished in the last 24 hours, newest first.
     */
    @Transaction
    @Query("select * from routes where status = 'Completed' AND finished_date >= DATETIME('now', '-24 hours') ORDER BY finished_date DESC")
    abstract fun getAllCompletedRoutes(): LiveData<List<RouteEntity>>

    /**
     * Selects Unassigned routes plus Completed routes finished more than 24 hours ago, earliest
     * actual_date first. getAllActiveRoutesSync repeats the same filter, so both queries must
     * change together.
     */
    @Transaction
    @Query("select * from routes where status = 'Unassigned' OR (status = 'Completed' AND finished_date < DATETIME('now', '-24 hours')) ORDER BY actual_date ASC")
    abstract fun getAllActiveRoutes(): LiveData<List<RouteEntity>>

    @Transaction
    @Query("select * from routes where status = 'Unassigned' OR (status = 'Completed' AND finished_date < DATETIME('now', '-24 hours')) ORDER BY actual_date ASC")
    abstract suspend fun getAllActiveRoutesSync(): List<RouteEntity>

    @Transaction
    @Query("select * from routes")
    abstract fun getAllRoutesSync(): List<RouteEntity>

    @Transaction
    @Query("select * from routes")
    abstract fun getAllRoutesWithRpSync(): List<RouteRecord>
}
