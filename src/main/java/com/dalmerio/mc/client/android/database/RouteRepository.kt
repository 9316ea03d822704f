/*
 * Exposes route, route point and order data read from the database through the DAOs of `db`. Each
 * method forwards to a single DAO query. All but one return LiveData that callers observe.
 */
package com.dalmerio.mc.client.android.database

import androidx.lifecycle.LiveData
import com.dalmerio.mc.client.android.db.room.MxDb
import com.dalmerio.mc.client.android.db.room.entities.RouteEntity
import com.dalmerio.mc.client.android.db.room.entities.RoutePointEntity
import com.dalmerio.mc.client.android.db.room.records.OrderRecord
import com.dalmerio.mc.client.android.db.room.records.RoutePointRecord
import com.dalmerio.mc.client.android.db.room.records.RouteRecord

class RouteRepository(private val db: MxDb) {
    fun getActiveRoutes(): LiveData<List<RouteEntity>> = db.routeDao().getAllActiveRoutes()

    fun getCompletedRoutes(): LiveData<List<RouteEntity>> = db.routeDao().getAllCompletedRoutes()

    fun getOrder(ref: String): LiveData<OrderRecord> = db.orderDao().getOrderRecord(ref)

    fun getRoute(id: String): LiveData<RouteRecord> = db.routeDao().getRoute(id)

    fun getRoutePoint(ref: String): LiveData<RoutePointRecord> = db.routePointDao().getRoutePointRecord(ref)

    /**
     * Returns LiveData even though the DAO method name ends in `Sync`.
     */
    fun getRoutePoints(ref: String): LiveData<List<RoutePointEntity>> = db.routePointDao().getRouteRpSync(ref)

    /**
     * Returns a plain List rather than LiveData, so the result is produced during the call.
     */
    fun getAllRoutesWithPoints(): List<RouteRecord> = db.routeDao().getAllRoutesWithRpSync()
}
