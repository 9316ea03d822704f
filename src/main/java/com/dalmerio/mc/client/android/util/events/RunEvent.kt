/*
 * Declares internal enum constants for run screen actions, filters and map access.
 */
package com.dalmerio.mc.client.android.util.events

internal enum class RunEvent {
    OpenRun, BackToRuns,
    ClickSearchInRun, ClickWaitingFilter, ClickSuspendedFilter,
    ClickCancelledFilter, ClickCompletedFilter, ClearFilters,
    ClickRunsMap, ClickOrderInRun
}
