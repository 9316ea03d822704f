/*
 * Rounds numbers to a given number of decimal places and formats order-number ranges.
 */
package com.dalmerio.mc.client.android.util

import kotlin.math.round

object NumberUtils {
    fun roundFloat(value: Float, places: Int): Float {
        var pow = 1.0
        repeat(places) { pow *= 10 }
        return (round(value * pow) / pow).toFloat()
    }

    fun roundDouble(value: Double, places: Int): Double {
        var pow = 1.0
        repeat(places) { pow *= 10 }
        // round() sends ties to the even integer, so places 0 turns 2.5 into 2.0. A negative
        // places leaves pow at 1.
        return round(value * pow) / pow
    }

    fun isPositive(value: Int?): Boolean = value != null && value > 0

    fun formatRange(start: Int, count: Int): String {
        // start 3 and count 2 give "3-4". A count of 1 or less gives just "3".
        val end = start + count - 1
        return "$start" + if (end > start) "-$end" else ""
    }
}

fun Double.roundDouble(places: Int): Double = NumberUtils.roundDouble(this, places)

fun Int?.isPositive(): Boolean = NumberUtils.isPositive(this)

fun Int?.isGreaterThanNull(): Boolean = NumberUtils.isPositive(this)
