/*
 * Shares one PublishSubject of SearchEvent inside the module, so holders can publish and observe
 * search events.
 */
package com.dalmerio.mc.client.android.util

import com.dalmerio.mc.client.android.util.events.SearchEvent
import io.reactivex.subjects.PublishSubject

class SearchTabsSubject {
    internal val subject: PublishSubject<SearchEvent> = PublishSubject.create()
}
