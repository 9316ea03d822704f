package com.dalmerio.mc.client.android.util

import com.dalmerio.mc.client.android.util.events.RunsListEvent
import io.reactivex.subjects.PublishSubject

class TabsSubject {
    /**
     * PublishSubject replays nothing; subscribers get only later emissions.
     */
    private val runListSubject: PublishSubject<RunsListEvent> = PublishSubject.create()

    /**
     * The run list tab clicks, shared by the run list screen and its two tabs.
     */
    internal fun events(): PublishSubject<RunsListEvent> = runListSubject
}
