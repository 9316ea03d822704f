package com.dalmerio.mc.client.android.util

import androidx.lifecycle.g0
import com.dalmerio.mc.client.android.dialog.AlertType
import com.dalmerio.mc.client.android.ui.activity.event.SingleLiveEvent

/**
 * Generic handler for schedule update notifications
 */
fun g0.handleScheduleNew(dialogEvent: SingleLiveEvent<AlertType>) {
    "      Schedule update notification received".logInfo(logTag(this))
    // Both handlers log the same text; only the posted alert type differs.
    dialogEvent.l(AlertType.NEW_RUN)
}

/**
 * Generic handler for schedule change notifications
 */
fun g0.handleScheduleUpdated(dialogEvent: SingleLiveEvent<AlertType>) {
    "      Schedule update notification received".logInfo(logTag(this))
    dialogEvent.l(AlertType.SCHEDULE_CHANGED)
}
