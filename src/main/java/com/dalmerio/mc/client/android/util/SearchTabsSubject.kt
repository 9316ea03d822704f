package com.dalmerio.mc.client.android.util

import com.dalmerio.mc.client.android.util.events.SearchScreen
import io.reactivex.subjects.PublishSubject

class SearchTabsSubject {
    /**
     * PublishSubject replays nothing; subscribers get only later emissions.
     */
    val searchScreenSubject: PublishSubject<SearchScreen> = PublishSubject.create()
}
