/*
 * Holds the search screen's route id and pattern stream, and sends search analytics. Tab clicks
 * are published as SearchEvent values on searchTabsSubject instead of being logged here.
 * Connection status, screen open and back-navigation events go directly to the AnalyticsLogger.
 * observeBackPress starts the back-press subscription and dispose ends it, so the two are used as
 * a pair.
 */
package com.dalmerio.mc.client.android.ui.fragment.search

import androidx.lifecycle.ViewModel
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger
import com.dalmerio.mc.client.android.util.SearchTabsSubject
import com.dalmerio.mc.client.android.util.SubjectHolder
import com.dalmerio.mc.client.android.util.events.SearchEvent
import com.dalmerio.mc.client.android.util.events.SessionParam

class SharedSearchViewModel(
    private val firebaseAnalyticsLog: AnalyticsLogger,
    private val searchTabsSubject: SearchTabsSubject,
    private val backPressSubject: SubjectHolder
) : ViewModel() {

    /**
     * Both lateinit properties must be assigned before they are read. Otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var routeId: String
    lateinit var patternObservable: io.reactivex.Observable<CharSequence>
    private var disposableBackPressure: io.reactivex.disposables.Disposable? = null

    fun logClickSearchAll() {
        searchTabsSubject.subject.onNext(SearchEvent.ClickSearchAll)
    }

    fun logClickSearchOrder() {
        searchTabsSubject.subject.onNext(SearchEvent.ClickSearchOrder)
    }

    fun logClickSearchContact() {
        searchTabsSubject.subject.onNext(SearchEvent.ClickSearchContact)
    }

    fun logClickSearchClient() {
        searchTabsSubject.subject.onNext(SearchEvent.ClickSearchClient)
    }

    /**
     * This is sent as a user property named after SessionParam.ConnectionStatus, with the Boolean
     * written as the text true or false.
     */
    fun logConnectionStatus(isOnline: Boolean) {
        firebaseAnalyticsLog.setUserProperty(SessionParam.ConnectionStatus.name, isOnline.toString())
    }

    fun sendBackLog() {
        firebaseAnalyticsLog.logEvent(SearchEvent.BackFromSearchScreen.name)
    }

    /**
     * Logs OpenSearchScreen once. From then on, every emission on backPressSubject logs
     * BackFromSearchScreen through sendBackLog, until dispose is called.
     */
    fun observeBackPress() {
        firebaseAnalyticsLog.logEvent(SearchEvent.OpenSearchScreen.name)
        disposableBackPressure = backPressSubject.subject.subscribe {
            sendBackLog()
        }
    }

    /**
     * Does nothing if observeBackPress never ran, because the disposable is still null.
     */
    fun dispose() {
        disposableBackPressure?.dispose()
    }


}
