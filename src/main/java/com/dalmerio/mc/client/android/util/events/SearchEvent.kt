/*
 * Declares internal enum constants for opening search, choosing its scopes and leaving it.
 */
package com.dalmerio.mc.client.android.util.events

internal enum class SearchEvent {
    OpenSearchScreen, ClickSearchAll, ClickSearchOrder, ClickSearchContact,
    ClickSearchClient, BackFromSearchScreen
}
