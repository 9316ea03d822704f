/*
 * Declares internal enum constants for the runs list's tabs, dialog and run selections.
 */
package com.dalmerio.mc.client.android.util.events

internal enum class RunsListEvent {
    OpenRunsScreen, OpenNewRunDialog, ClickCurrentRunTab,
    ClickHistoryRunTab, ClickMenuControl, ClickCurrentRun,
    ClickHistoryRun
}
