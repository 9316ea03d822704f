/*
 * Declares a single internal enum constant, named for opening the failed-reason screen.
 */
package com.dalmerio.mc.client.android.util.events

internal enum class FailedReasonEvent {
    OpenFailedReason
}
