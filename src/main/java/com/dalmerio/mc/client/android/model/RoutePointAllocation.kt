/*
 * Pairs a route point record with an index into its allocations; the init block passes that index
 * and the allocation count to NumberUtils.formatRange.
 */
package com.dalmerio.mc.client.android.model

import com.dalmerio.mc.client.android.db.room.records.RoutePointRecord
import com.dalmerio.mc.client.android.util.NumberUtils

class RoutePointAllocation(val routePoint: RoutePointRecord, val allocationIndex: Int) {
    init {
        NumberUtils.formatRange(allocationIndex, routePoint.allocations.size)
    }
}
