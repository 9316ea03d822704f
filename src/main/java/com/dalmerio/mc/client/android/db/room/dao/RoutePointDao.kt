/*
 * Looks up route points by their own reference or by the owning routeReference. Observers get
 * LiveData or an RxJava Observable, and blocking callers get plain lists, with BaseDao supplying
 * writes.
 */
package com.dalmerio.mc.client.android.db.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.dalmerio.mc.client.android.db.room.entities.RoutePointEntity
import com.dalmerio.mc.client.android.db.room.records.RoutePointRecord
import io.reactivex.Observable

@Dao
abstract class RoutePointDao : BaseDao<RoutePointEntity>() {
    @Query("select * from route_points where reference = :routePointReference")
    abstract fun getRoutePoint(routePointReference: String): LiveData<RoutePointEntity>

    /**
     * Returns LiveData, so Room runs the query off the main thread and re-emits on every change to
     * route_points.
     */
    @Query("select * from route_points where routeReference = :routeReference")
    abstract fun getRouteRpSync(routeReference: String): LiveData<List<RoutePointEntity>>

    @Transaction
    @Query("select * from route_points where reference = :routePointReference")
    abstract fun getRoutePointRecord(routePointReference: String): LiveData<RoutePointRecord>

    @Query("select * from route_points where reference = :routePointReference")
    abstract fun getRoutePointRecordSync(routePointReference: String): RoutePointRecord?

    @Transaction
    @Query("select * from route_points order by arrival_time ASC")
    abstract fun getAllRoutePointsSync(): List<RoutePointEntity>

    /**
     * Ordered by position, so callers get the route's stop order, whereas getAllRoutePointsSync
     * orders by arrival_time.
     */
    @Transaction
    @Query("select * from route_points where routeReference = :routeReference order by position")
    abstract fun getRoutePointsSync(routeReference: String): List<RoutePointEntity>

    /**
     * Runs the same query as an RxJava Observable, emitting a fresh list each time route_points
     * changes.
     */
    @Transaction
    @Query("select * from route_points where routeReference = :routeReference order by position")
    abstract fun test(routeReference: String): Observable<List<RoutePointEntity>>
}
