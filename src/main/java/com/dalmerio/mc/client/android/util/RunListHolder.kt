package com.dalmerio.mc.client.android.util

import com.dalmerio.mc.client.android.util.events.RunList
import io.reactivex.subjects.PublishSubject

class RunListHolder {
    /**
     * PublishSubject replays nothing; subscribers get only later emissions.
     */
    val runListSubject: PublishSubject<RunList> = PublishSubject.create()
}
