/*
 * Merges a server snapshot of routes into the local Room database and reports what changed.
 * handleServerJobs can first drop routes outside the allowed day range. saveJobsToDb then walks
 * each route, point, allocation and order, matches them to stored rows by reference, assigns UI
 * statuses and collects one flat list per table. It writes table by table: rows missing from the
 * snapshot are deleted and the snapshot rows are upserted, while order items are only added. The
 * returned RouteResponse counts new and updated routes, and lists the deleted routes and the
 * orders dropped from updated routes.
 */
package com.dalmerio.mc.client.android.db

import com.dalmerio.mc.client.android.db.room.MxDb
import com.dalmerio.mc.client.android.db.room.entities.AllocationEntity
import com.dalmerio.mc.client.android.db.room.entities.AttributeEntity
import com.dalmerio.mc.client.android.db.room.entities.OrderEntity
import com.dalmerio.mc.client.android.db.room.entities.OrderItemEntity
import com.dalmerio.mc.client.android.db.room.entities.RouteEntity
import com.dalmerio.mc.client.android.db.room.entities.RoutePointEntity
import com.dalmerio.mc.client.android.db.room.records.RouteRecord
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.model.OrderUiStatus
import com.dalmerio.mc.client.android.database.RouteRepository
import com.dalmerio.mc.client.android.util.UiStatusResolver.resolveOrderStatus
import com.dalmerio.mc.client.android.util.UiStatusResolver.resolveRoutePointStatus
import com.dalmerio.mc.client.android.util.UiStatusResolver.resolveRouteStatus
import com.dalmerio.mc.client.android.util.NonValidStatusReporter
import com.dalmerio.mc.client.android.util.performance.Tracer
import com.dalmerio.mc.client.android.util.daysBetween
import com.dalmerio.mc.client.android.util.startOfDay

import java.util.Date

class JobSaver(
    db: MxDb,
    routesRepository: RouteRepository,
    performanceTracker: Tracer,
    settings: AppSettings,
) {
    private val db = db
    private val routesRepository = routesRepository
    private val performanceTracker = performanceTracker
    private val settings = settings

    /**
     * Default checker for handleServerJobs. Because it is lateinit, it must be assigned before
     * that method is called without an explicit mapper, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mapper: NonValidStatusReporter

    private fun addItemsFromServerToLocal(
        fromDb: List<OrderItemEntity>,
        fromServer: List<OrderItemEntity>
    ) {
        // Stored items are identified by the (orderReference, name) pair, not by full equality.
        val localIdentities = fromDb.map {
            it.orderReference to it.name
        }
        // Subtracting fromDb drops server items equal to a stored one. The filter also drops
        // server items whose key already exists with different field values, so stored items are
        // never overwritten. Example: a stored item (O1, X) and a server item (O1, X) with another
        // value share a key, so nothing is written.
        val newItems = (fromServer - fromDb).filterNot {
            localIdentities.contains(it.orderReference to it.name)
        }
        db.orderItemDao().upsert(newItems)
    }

    private fun correctRouteByTime(route: RouteRecord): Boolean {
        // Uses daysBetween to count days from the start of today to the start of the route's
        // unloading finish day, so the time of day does not matter.
        val routeEarlyBoundary = Date().startOfDay().daysBetween(route.routeEntity.unloadingFinishTime.startOfDay())
        // Routes whose count exceeds settings.nonCompleted are dropped. With nonCompleted 3, a
        // count of 2 keeps the route and a count of 5 skips it.
        return routeEarlyBoundary <= settings.nonCompleted
    }

    private fun deleteUnusedAllocations(
        fromDb: List<AllocationEntity>,
        fromServer: List<AllocationEntity>
    ) {
        // Allocations match by orderReference only. A stored allocation whose reference appears in
        // no server allocation is deleted.
        val unusedAllocations = fromDb.filterNot { allocationInDb ->
            fromServer.map { allocation ->
                allocation.orderReference
            }.contains(allocationInDb.orderReference)
        }
        db.allocationDao().delete(unusedAllocations)
    }

    private fun deleteUnusedAttributes(fromServer: List<AttributeEntity>) {
        // Unlike the other delete helpers, this one reads the stored attributes itself and matches
        // on the (orderReference, name) pair.
        val localItems = db.attributeDao().getAllAttributesSync()
        val itemsInBothSystems = fromServer.map {
            it.orderReference to it.name
        }.toSet()
        val onlyLocalItems = localItems.filterNot {
            itemsInBothSystems.contains(it.orderReference to it.name)
        }
        db.attributeDao().delete(onlyLocalItems)
    }

    private fun deleteUnusedOrders(
        fromDb: List<OrderEntity>,
        fromServer: List<OrderEntity>
    ) {
        // Orders match by reference. Any stored order whose reference is absent from the snapshot
        // is deleted.
        val unusedOrders = fromDb.filterNot { orderInDb ->
            fromServer.map { order ->
                order.reference
            }.contains(orderInDb.reference)
        }
        db.orderDao().delete(unusedOrders)
    }

    private fun deleteUnusedRoutePoints(
        fromDb: List<RoutePointEntity>,
        fromServer: List<RoutePointEntity>
    ) {
        val unusedRoutePoints = fromDb.filterNot { routePointInDb ->
            fromServer.map { routePoint ->
                routePoint.reference
            }.contains(routePointInDb.reference)
        }
        db.routePointDao().delete(unusedRoutePoints)
    }

    private fun deleteUnusedRoutes(fromDb: List<RouteRecord>, fromServer: List<RouteEntity>): List<String> {
        // fromDb is the route list read before any write, so the comparison uses the state at the
        // start of the save.
        val unusedRoutes = fromDb.filterNot { routeInDb ->
            fromServer.map { route ->
                route.reference
            }.contains(routeInDb.routeEntity.reference)
        }.map {
            it.routeEntity
        }
        db.routeDao().delete(unusedRoutes)
        // The returned references become deletedRoutes in the response and decide isFirstOpen.
        return unusedRoutes.map {
            it.reference
        }
    }

    private fun saveJobsToDb(
        mapper: NonValidStatusReporter,
        routes: List<RouteRecord>,
    ): RouteResponse {
        // Traces are nested: the total-time trace wraps the read, difference and write phases, and
        // each start is matched below by a stop with the same name.
        performanceTracker.startTrace("Job Saver total time")
        val routesEntities = mutableListOf<RouteEntity>()
        val newRoutePoint = mutableListOf<RoutePointEntity>()
        val newAllocations = mutableListOf<AllocationEntity>()
        val newOrders = mutableListOf<OrderEntity>()
        val newAttributes = mutableListOf<AttributeEntity>()
        val newOrderItems = mutableListOf<OrderItemEntity>()
        var newRoutes = 0
        var updatedRoutes = 0
        val ordersToNotificate = mutableListOf<String>()
        performanceTracker.startTrace("Job Saver read DB")
        // Read once. Every lookup in the loop below matches against this snapshot, not the live
        // tables.
        val routesInDb = routesRepository.getAllRoutesWithPoints()
        performanceTracker.stopTrace("Job Saver read DB")
        performanceTracker.startTrace("Job Saver calculate difference")
        routes.forEach { routeRecord ->
            val routeInDb = routesInDb.firstOrNull { it.routeEntity.reference ==  routeRecord.routeEntity.reference }
            routeRecord.routePoints.forEach { routePointRecord ->
                val routePointInDb =
                    routeInDb?.routePoints?.firstOrNull { it.routePointEntity.reference ==  routePointRecord.routePointEntity.reference }
                // Point statuses are resolved only when the point has allocations. A point without
                // allocations is saved with whatever uiStatus it arrived with.
                if (routePointRecord.allocations.isNotEmpty()) {
                    routePointRecord.allocations.forEach { allocationRecord ->
                        val allocationInDb =
                            routePointInDb?.allocations?.firstOrNull { it.allocationEntity.orderReference == allocationRecord.allocationEntity.orderReference }
                        allocationRecord.orders.forEach { orderRecord ->
                            val orderInDb =
                                allocationInDb?.orders?.firstOrNull()
                            // Both trailing flags are true only when the route already exists
                            // locally.
                            orderRecord.orderEntity.uiStatus =
                                resolveOrderStatus(
                                    orderInDb,
                                    orderRecord,
                                    routeInDb != null,
                                    routeInDb != null,
                                )
                            newOrderItems += orderRecord.orderItems
                            newAttributes += orderRecord.attributes
                            val finalOrderEntity = orderRecord.orderEntity
                            // The checker runs on the order after its status is set and before it
                            // is queued for saving.
                            mapper.checkOrderStatus(finalOrderEntity)
                            newOrders += finalOrderEntity
                        }
                        newAllocations += allocationRecord.allocationEntity
                    }
                    routePointRecord.routePointEntity.uiStatus =
                        resolveRoutePointStatus(
                            routePointInDb,
                            routePointRecord,
                            routeInDb != null,
                            routeInDb != null,
                        )
                }
                newRoutePoint += routePointRecord.routePointEntity
            }
            // The first status is stored; the second, with the old resolve logic off, only decides
            // how this route is counted for notifications.
            routeRecord.routeEntity.uiStatus = resolveRouteStatus(routeInDb, routeRecord, true, true)
            val forNotificationStatus = resolveRouteStatus(
                routeInDb,
                routeRecord,
                true,
                true,
                false,
            )

            // NEW only counts the route. UPDATED also collects orders that disappeared from it.
            // Other statuses count nothing.
            when (forNotificationStatus) {
                OrderUiStatus.NEW -> newRoutes++
                OrderUiStatus.UPDATED -> {
                    val oldOrderReferences = mutableListOf<String>()
                    val newOrderReferences = mutableListOf<String>()
                    routeInDb?.routePoints?.forEach { routePointRecord ->
                        routePointRecord.allocations.forEach { allocationRecord ->
                            allocationRecord.orders.forEach { orderRecord ->
                                oldOrderReferences += orderRecord.orderEntity.reference
                            }
                        }
                    }
                    routeRecord.routePoints.forEach { routePointRecord ->
                        routePointRecord.allocations.forEach { allocationRecord ->
                            allocationRecord.orders.forEach { orderRecord ->
                                newOrderReferences += orderRecord.orderEntity.reference
                            }
                        }
                    }

                    // Example: stored orders A, B, C and incoming orders B, C, D give
                    // ordersToNotificate = [A]. Added orders such as D are not reported.
                    oldOrderReferences.forEach { oldReference ->
                        if (!newOrderReferences.contains(oldReference)) {
                            ordersToNotificate += oldReference
                        }
                    }

                    updatedRoutes++
                }

                else -> {}
            }

            routesEntities += routeRecord.routeEntity
        }
        performanceTracker.stopTrace("Job Saver calculate difference")
        performanceTracker.startTrace("Job Saver write DB")
        // Routes are deleted against the pre-save snapshot. Each later level re-reads its table
        // after the previous writes, deletes rows missing from the new list, then upserts.
        val deletedRout = deleteUnusedRoutes(routesInDb, routesEntities)
        db.routeDao().upsert(routesEntities)
        deleteUnusedRoutePoints(db.routePointDao().getAllRoutePointsSync(), newRoutePoint)
        db.routePointDao().upsert(newRoutePoint)
        deleteUnusedAllocations(db.allocationDao().getAllAllocationsSync(), newAllocations)
        db.allocationDao().upsert(newAllocations)
        deleteUnusedOrders(db.orderDao().getAllOrdersSync(), newOrders)
        db.orderDao().upsert(newOrders)
        // Order items are only inserted when new. Stored items are never deleted or updated here.
        addItemsFromServerToLocal(db.orderItemDao().getAllOrderItemsSync(), newOrderItems)
        // Deleting first means upsertAttributes reads only the attributes that are still wanted
        // when it looks up existing ids.
        deleteUnusedAttributes(newAttributes)
        upsertAttributes(newAttributes)
        performanceTracker.stopTrace("Job Saver write DB")
        performanceTracker.stopTrace("Job Saver total time")
        // True when every stored route was removed. This includes an empty table, where 0 routes
        // were deleted out of 0 stored, and an empty snapshot that removes all stored routes.
        val needToDropDb = deletedRout.size == routesInDb.size
        return RouteResponse(
            newRoutesCount = newRoutes,
            updatedRoutesCount = updatedRoutes,
            deletedRoutes = deletedRout,
            deletedOrders = ordersToNotificate,
            isFirstOpen = needToDropDb,
        )
    }

    private fun upsertAttributes(fromServer: List<AttributeEntity>) {
        val attributesInDb = db.attributeDao().getAllAttributesSync()
        val attributesIdsInDb = attributesInDb.associateBy {
            it.orderReference to it.name
        }
        val fromServerWithIds = fromServer.map {
            // apply mutates the server entities in place, so the objects in newAttributes receive
            // the stored ids as well.
            it.apply {
                // Set the id if the attribute already exists in the database,
                // so the upsert updates it instead of inserting a duplicate.
                attributesIdsInDb[it.orderReference to it.name]?.let { existing ->
                    id = existing.id
                }
            }
        }
        db.attributeDao().upsert(fromServerWithIds)
    }

    /**
     * Saves the routes received from the server into the database
     * and returns a summary of the changes.
     *
     * @param mapper checker applied to every saved order
     * @param routes received routes
     * @param isNeedToCorrect whether routes outside the non-completed day range are skipped
     */
    fun handleServerJobs(
        mapper: NonValidStatusReporter = this.mapper,
        routes: List<RouteRecord>,
        isNeedToCorrect: Boolean = true,
    ): RouteResponse {
        // Filtering happens before saving, so routes outside the day range count as absent from
        // the snapshot and their stored copies get deleted.
        val routesForSaving = if (isNeedToCorrect) {
            routes.filter(::correctRouteByTime)
        } else {
            routes
        }
        return saveJobsToDb(
            mapper = mapper,
            routes = routesForSaving,
        )
    }

}
