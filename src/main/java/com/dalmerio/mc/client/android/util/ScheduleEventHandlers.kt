/*
 * Extension handlers a ViewModel calls on schedule notifications; each logs and posts its own
 * alert type to the given event.
 */
package com.dalmerio.mc.client.android.util

import androidx.lifecycle.ViewModel
import com.dalmerio.mc.client.android.dialog.AlertType
import com.dalmerio.mc.client.android.ui.activity.event.SingleLiveEvent

/**
 * Generic handler for schedule update notifications
 */
fun ViewModel.handleScheduleNew(dialogEvent: SingleLiveEvent<AlertType>) {
    "      Schedule update notification received".logInfo(logTag(this))
    // postValue lets these run from a background thread; the value is delivered on the main
    // thread.
    dialogEvent.postValue(AlertType.NEW_RUN)
}

/**
 * Generic handler for schedule change notifications
 */
fun ViewModel.handleScheduleUpdated(dialogEvent: SingleLiveEvent<AlertType>) {
    "      Schedule update notification received".logInfo(logTag(this))
    dialogEvent.postValue(AlertType.SCHEDULE_CHANGED)
}
