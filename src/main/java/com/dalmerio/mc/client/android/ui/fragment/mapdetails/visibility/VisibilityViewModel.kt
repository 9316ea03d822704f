/*
 * Holds three order-visibility flags, read once from AppSettings when the view model is built and
 * kept in step with it afterwards. Each set*Filter method logs a "filter_change" analytics event,
 * then calls the matching save* method. Each save* method writes the setting first and then
 * updates the cached property. Calling save* directly stores the value without logging.
 */
package com.dalmerio.mc.client.android.ui.fragment.mapdetails.visibility

import androidx.lifecycle.ViewModel
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger

class VisibilityViewModel(
    private val settings: AppSettings,
    private val analyticsLog: AnalyticsLogger
) : ViewModel() {

    var suspended: Boolean = settings.isOrderVisibilitySuspendedOn()
        private set

    /**
     * rejected is read from and written to the settings' Canceled flag, not a separate rejected
     * one.
     */
    var rejected: Boolean = settings.isOrderVisibilityCanceledOn()
        private set

    var completed: Boolean = settings.isOrderVisibilityCompletedOn()
        private set

    fun setRejectedFilter(isChecked: Boolean) {
        // All three filters log the same event name, so the event does not show which filter
        // changed or its new value.
        analyticsLog.logEvent("filter_change")
        saveRejected(isChecked)
    }

    fun setCompletedFilter(isChecked: Boolean) {
        analyticsLog.logEvent("filter_change")
        saveCompleted(isChecked)
    }

    fun setSuspendedFilter(isChecked: Boolean) {
        analyticsLog.logEvent("filter_change")
        saveSuspended(isChecked)
    }

    fun saveRejected(isChecked: Boolean) {
        settings.setOrderVisibilityCanceledOn(isChecked)
        rejected = isChecked
    }

    fun saveCompleted(isChecked: Boolean) {
        settings.setOrderVisibilityCompletedOn(isChecked)
        completed = isChecked
    }

    fun saveSuspended(isChecked: Boolean) {
        settings.setOrderVisibilitySuspendedOn(isChecked)
        suspended = isChecked
    }
}
