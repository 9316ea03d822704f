/*
 * Turns route and route point references into observable route records, polylines and markers for
 * a map screen. A posted route reference drives triggeredRouteRecord. A posted point reference
 * reloads the route named by routeReference and picks the matching point. Polylines come from the
 * route cache on the IO scheduler whenever the visibility filter, route or point emits.
 * selectOrder must run before a route point is requested, since the point lookup reads
 * routeReference and routePointReference.
 */
package com.dalmerio.mc.client.android.mapdetails.base

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.database.RouteRepository
import com.dalmerio.mc.client.android.db.room.MxDb
import com.dalmerio.mc.client.android.db.room.records.RoutePointRecord
import com.dalmerio.mc.client.android.db.room.records.RouteRecord
import com.dalmerio.mc.client.android.factories.LocationProvider
import com.dalmerio.mc.client.android.factories.RouteCache
import com.dalmerio.mc.client.android.http.model.Point
import com.dalmerio.mc.client.android.inject.helper.RoutePointMarker
import com.dalmerio.mc.client.android.inject.helper.RoutePointMarkerFactory
import com.dalmerio.mc.client.android.ui.activity.event.SingleLiveEvent
import com.dalmerio.mc.client.android.ui.fragment.details.ui.rundetails.FilterType
import com.dalmerio.mc.client.android.util.ObservableLiveData
import com.dalmerio.mc.client.android.util.RouteFilters
import com.dalmerio.mc.client.android.util.booleanLiveData
import com.dalmerio.mc.client.android.util.logError
import com.dalmerio.mc.client.android.util.logTag
import com.dalmerio.mc.client.android.util.mapLiveData
import com.dalmerio.mc.client.android.util.nonNull
import com.dalmerio.mc.client.android.util.switchMapLiveData
import io.reactivex.schedulers.Schedulers

abstract class RouteMapViewModel(
        private val mxDb: MxDb,
        private val locationProvider: LocationProvider,
        val routesRepository: RouteRepository,
        val mapMarkerFactory: RoutePointMarkerFactory,
        private val geoRouteProvider: RouteCache,
        private val sharedPreferences: SharedPreferences,
        private val settings: AppSettings
) : ViewModel() {

    /**
     * Set only by selectOrder; reading any of these three before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orderReference: String
    lateinit var routeReference: String
    lateinit var routePointReference: String

    private val locationSrc = SingleLiveEvent<Location>()

    val location: LiveData<Location> = locationSrc

    private val routeRefTrigger = SingleLiveEvent<String>()
    private val routePointRefTrigger = SingleLiveEvent<String>()

    val triggeredRouteRecord = routeRefTrigger
            .switchMapLiveData { routesRepository.getRoute(it) }
            .nonNull()

    /**
     * Loads the route stored in routeReference rather than the posted value, so that field must
     * already be set.
     */
    private val currentRouteRecord = routePointRefTrigger
            .switchMapLiveData { routesRepository.getRoute(routeReference) }
            .nonNull()

    /**
     * Matches against routePointReference as it stands when the route emits; find yields null when
     * no point matches.
     */
    private val currentRoutePointRecord = currentRouteRecord
            .mapLiveData { record -> record.routePoints.find { it.routePointEntity.reference == routePointReference } }
            .nonNull()

    val routePointRecord
        get() = currentRoutePointRecord

    /**
     * Lazy because visibilityFilter is declared below; building the mediator during construction
     * would read that field before it is initialized.
     */
    protected val polylines: LiveData<List<Point>> by lazy {
        MediatorLiveData<List<Point>>().apply {
            // Re-fetches the route polyline from the held route record when the filter or the
            // route emits; nothing is posted while no record is held.
            addRouteSource(visibilityFilter, triggeredRouteRecord)
            addRouteSource(triggeredRouteRecord, triggeredRouteRecord)

            addRoutePointSource(routePointRecord, routePointRecord)
        }
    }

    /**
     * Each preference emission overwrites the value with that single flag, so the result is the
     * last changed flag, not a combination. For example, if canceled is false and completed then
     * emits true, the value becomes true. Missing keys default to true.
     */
    val visibilityFilter = MediatorLiveData<Boolean>().apply {
        // Запоминать следующие фильтры выбранными или сбрасывать их?
        addSource(sharedPreferences.booleanLiveData("order.visibility.canceled.on", true)) { value = it }
        addSource(sharedPreferences.booleanLiveData("order.visibility.completed.on", true)) { value = it }
        addSource(sharedPreferences.booleanLiveData("order.visibility.suspended.on", true)) { value = it }
    }

    /**
     * Ignores the source's own value and reads secondSource's current record instead.
     */
    private fun MediatorLiveData<List<Point>>.addRouteSource(source: LiveData<*>, secondSource: ObservableLiveData<RouteRecord>) {
        addSource(source) { secondSource.value?.let { postRoutePolylineOptions(it) } }
    }

    private fun MediatorLiveData<List<Point>>.addRoutePointSource(source: LiveData<*>, secondSource: ObservableLiveData<RoutePointRecord>) {
        addSource(source) { secondSource.value?.let { postRoutePolylineOptions(it) } }
    }

    private fun requestRoute(routeRef: String) {
        routeRefTrigger.postValue(routeRef)
    }

    private fun requestRoutePoint(routePointRef: String) {
        routePointRefTrigger.postValue(routePointRef)
    }

    /**
     * Returns early only when the order and point match and the route trigger already holds
     * routeRef. Because requestRoute uses postValue, a repeat call made right after requesting a
     * route may not see it yet and redoes the work.
     */
    fun selectOrder(orderRef: String, routePointRef: String, routeRef: String) {
        if (this::orderReference.isInitialized && orderReference == orderRef &&
                this::routePointReference.isInitialized && routePointReference == routePointRef &&
                routeRefTrigger.value == routeRef) {
            return
        }

        this.orderReference = orderRef
        this.routeReference = routeRef
        this.routePointReference = routePointRef

        RouteFilters.getRoutePointsLive(routesRepository, routeRef)
        mxDb.attachmentDao().getAttachmentsSize(orderReference)
        // postValue hands the location to the main thread later, so observers get it after this
        // call returns.
        locationSrc.postValue(locationProvider.getLastLocation())
    }

    /**
     * Only one trigger is posted; a null reference for the chosen kind does nothing.
     */
    fun requestRouteOrPoint(isRoute: Boolean, routeRef: String?, routePointRef: String?) {
        if (isRoute) {
            if (routeRef == null)
                return
            requestRoute(routeRef)
        } else {
            if (routePointRef == null)
                return
            requestRoutePoint(routePointRef)
        }
    }

    /**
     * Results arrive off the main thread, which is why postValue is used; a failure is logged only
     * when it has a message.
     */
    @SuppressLint("CheckResult")
    fun MediatorLiveData<List<Point>>.postRoutePolylineOptions(routePointRecord: RoutePointRecord) {
        geoRouteProvider.getRouteForRoutePoint(routePointRecord)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { points -> this.postValue(points) },
                        { t -> t.message?.logError(this.logTag(), t) }
                )
    }

    @SuppressLint("CheckResult")
    fun MediatorLiveData<List<Point>>.postRoutePolylineOptions(routeRecord: RouteRecord) {
        geoRouteProvider.getRouteForRoute(routeRecord)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { points -> this.postValue(points) },
                        { t -> t.message?.logError(this.logTag(), t) }
                )
    }

    /**
     * Sets value directly, so markers update synchronously with the filters read at that moment.
     */
    fun MediatorLiveData<List<RoutePointMarker>>.addListMarkerSource(source: LiveData<*>, secondSource: ObservableLiveData<RouteRecord>) {
        addSource(source) { secondSource.value?.let { value = createRouteMarkers(it, getActiveFilters()) } }
    }

    fun MediatorLiveData<List<RoutePointMarker>>.addRoutePointListMarkerSource(source: LiveData<*>, secondSource: ObservableLiveData<RoutePointRecord>) {
        addSource(source) { secondSource.value?.let { value = createRoutePointMarkers(it, getActiveFilters()) } }
    }

    /**
     * Filters the points, then passes the same filter list to the factory for each remaining
     * point.
     */
    private fun createRouteMarkers(routeRecord: RouteRecord, filters: List<FilterType>): List<RoutePointMarker> {
        return RouteFilters.filterRoutePoints(routeRecord.routePoints, filters, true).map { mapMarkerFactory.toMarker(it, filters) }
    }

    /**
     * Wraps the point in a list so it goes through the same filtering, which yields zero or one
     * marker.
     */
    private fun createRoutePointMarkers(routePointRecord: RoutePointRecord, filters: List<FilterType>): List<RoutePointMarker> {
        return RouteFilters.filterRoutePoints(listOf(routePointRecord), filters, true).map { mapMarkerFactory.toMarker(it, filters) }
    }

    /**
     * WAITING is always first, and the others follow in a fixed order. For example, suspended off,
     * completed on and canceled on gives [WAITING, COMPLETED, CANCELLED].
     */
    fun getActiveFilters(): List<FilterType> {
        return mutableListOf(FilterType.WAITING).apply {
            if (settings.isOrderVisibilitySuspendedOn) {
                add(FilterType.SUSPENDED)
            }
            if (settings.isOrderVisibilityCompletedOn) {
                add(FilterType.COMPLETED)
            }
            if (settings.isOrderVisibilityCanceledOn) {
                add(FilterType.CANCELLED)
            }
        }
    }

}
