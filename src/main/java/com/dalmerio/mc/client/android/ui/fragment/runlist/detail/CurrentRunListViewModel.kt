/*
 * Feeds the current runs tab with active routes from the repository, grouped by date and sorted
 * earliest first. A subscription to the shared tabs subject logs the current route count whenever
 * the current tab is clicked. refresh only logs an event, because the list follows the repository
 * LiveData by itself.
 */
package com.dalmerio.mc.client.android.ui.fragment.runlist.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.dalmerio.mc.client.android.database.RouteRepository
import com.dalmerio.mc.client.android.db.room.entities.RouteEntity
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger
import com.dalmerio.mc.client.android.ui.fragment.runlist.RunListViewModel
import com.dalmerio.mc.client.android.util.TabsSubject
import com.dalmerio.mc.client.android.util.events.AnalyticsParam
import com.dalmerio.mc.client.android.util.events.RunsListEvent
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.reactivex.disposables.Disposable

class CurrentRunListViewModel(
    routesRepository: RouteRepository,
    private val firebaseAnalyticsLog: AnalyticsLogger,
    tabsSubject: TabsSubject,
) : RunListViewModel() {
    private val tabSubscription: Disposable
    private val routes: LiveData<List<Section>>
    /**
     * Updated only when the mapped LiveData recomputes, which happens only while getItems() is
     * observed, so a tab click before that logs 0.
     */
    private var routeCount = 0

    init {
        tabSubscription = tabsSubject.events().subscribe { event: RunsListEvent ->
            if (event == RunsListEvent.ClickCurrentRunTab) {
                // Clicks on other tabs, such as history, are ignored here.
                firebaseAnalyticsLog.logParameterEvent(event.name, AnalyticsParam.RunsInCurrent.name, routeCount)
            }
        }
        routes = routesRepository.getActiveRoutes().map { routeEntities: List<RouteEntity> ->
            routeCount = routeEntities.size
            // The false flag selects the grouping used for active routes, and the history list
            // passes true.
            val runListItems = groupByDate(routeEntities, false)
            runListItems.sortWith(AscendingRouteComparator)
            runListItems
        }
    }

    override fun onCleared() {
        // Disposing stops the subject from calling into this view model after it is cleared.
        tabSubscription.dispose()
        super.onCleared()
    }

    override fun getItems(): LiveData<List<Section>> = routes

    override fun refresh() {
        firebaseAnalyticsLog.logEvent(RunsListEvent.ClickCurrentRun.name)
    }
}
