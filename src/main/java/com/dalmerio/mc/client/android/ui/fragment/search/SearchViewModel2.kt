package com.dalmerio.mc.client.android.ui.fragment.search

import androidx.lifecycle.g0
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger
import com.dalmerio.mc.client.android.util.SearchTabsSubject
import com.dalmerio.mc.client.android.util.SubjectHolder
import com.dalmerio.mc.client.android.util.events.SearchEvent
import com.dalmerio.mc.client.android.util.events.SessionParam

class SearchViewModel2(
    private val firebaseAnalyticsLog: AnalyticsLogger,
    private val searchTabsSubject: SearchTabsSubject,
    private val backPressSubject: SubjectHolder
) : g0() {

    /**
     * routeId and patternObservable must be assigned before they are read, or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var routeId: String
    lateinit var patternObservable: f.b.h_2<CharSequence>
    private var disposableBackPressure: f.b.t.c_2? = null

    /**
     * Tab clicks are published to searchTabsSubject as SearchEvent values rather than logged
     * directly.
     */
    fun logClickSearchAll() {
        searchTabsSubject.subject.g(SearchEvent.ClickSearchAll)
    }

    fun logClickSearchOrder() {
        searchTabsSubject.subject.g(SearchEvent.ClickSearchOrder)
    }

    fun logClickSearchContact() {
        searchTabsSubject.subject.g(SearchEvent.ClickSearchContact)
    }

    fun logClickSearchClient() {
        searchTabsSubject.subject.g(SearchEvent.ClickSearchClient)
    }

    fun logConnectionStatus(isOnline: Boolean) {
        firebaseAnalyticsLog.setUserProperty(SessionParam.ConnectionStatus.name, isOnline.toString())
    }

    fun sendBackLog() {
        firebaseAnalyticsLog.logEvent(SearchEvent.BackFromSearchScreen.name)
    }

    /**
     * Logs opening the search screen, then registers a handler with backPressSubject that logs the
     * back event each time it runs.
     */
    fun observeBackPress() {
        firebaseAnalyticsLog.logEvent(SearchEvent.OpenSearchScreen.name)
        disposableBackPressure = backPressSubject.subject.G {
            sendBackLog()
        }
    }

    /**
     * Does nothing if observeBackPress was never called, because disposableBackPressure is then
     * null.
     */
    fun dispose() {
        disposableBackPressure?.e()
    }


}
