/*
 * Holds a time window as start and finish dates.
 */
package com.dalmerio.mc.client.android.http.model

import java.util.Date

data class TimeWindow(
    val start: Date,
    val finish: Date
)
