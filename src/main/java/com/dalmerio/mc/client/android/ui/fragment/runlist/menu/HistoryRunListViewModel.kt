/*
 * Feeds the history tab with completed routes from the repository, grouped by date and sorted with
 * the newest date first. It listens to the shared tabs subject and logs the completed route count
 * when the history tab is clicked. Its refresh logs a click and does not reload, since the
 * repository LiveData already pushes changes.
 */
package com.dalmerio.mc.client.android.ui.fragment.runlist.menu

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

class HistoryRunListViewModel(
    routesRepository: RouteRepository,
    private val firebaseAnalyticsLog: AnalyticsLogger,
    tabsSubject: TabsSubject,
) : RunListViewModel() {
    private val routes: LiveData<List<Section>>
    private val tabSubscription: Disposable
    /**
     * Set inside the map transform, which runs only while getItems() has an active observer, so
     * until then a history tab click reports 0.
     */
    private var routeCount = 0

    init {
        tabSubscription = tabsSubject.events().subscribe { event: RunsListEvent ->
            if (event == RunsListEvent.ClickHistoryRunTab) {
                // Only history tab clicks are logged here; current tab clicks are handled by the
                // current list view model.
                firebaseAnalyticsLog.logParameterEvent(event.name, AnalyticsParam.RunsInHistory.name, routeCount)
            }
        }
        routes = routesRepository.getCompletedRoutes().map { routeEntities: List<RouteEntity> ->
            routeCount = routeEntities.size
            // True selects the grouping used for completed routes, where the current list passes
            // false.
            val runListItems = groupByDate(routeEntities, true)
            runListItems.sortWith(DescendingRouteComparator)
            runListItems
        }
    }

    override fun onCleared() {
        // Disposed before super so the subject no longer calls into a cleared view model.
        tabSubscription.dispose()
        super.onCleared()
    }

    override fun getItems(): LiveData<List<Section>> {
        return routes
    }

    override fun refresh() {
        firebaseAnalyticsLog.logEvent(RunsListEvent.ClickHistoryRun.name)
    }
}
