/*
 * Extension functions on Date for minute and day differences, start of day, same-day checks and
 * string output, working in the device's default time zone and locale.
 */
package com.dalmerio.mc.client.android.util

import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeFormatter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Formats this date and parses it back so both sides lose milliseconds; oldDate must match
 * yyyy.MM.dd HH:mm:ss or ParseException is thrown, and the minute count truncates toward zero.
 */
fun Date.minutesBetween(oldDate: String): Long {
    val dateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault())
    return TimeUnit.MINUTES.convert(
        dateFormat.parse(dateFormat.format(this))!!.time - dateFormat.parse(oldDate)!!.time,
        TimeUnit.MILLISECONDS
    )
}

/**
 * Only day-of-year numbers are subtracted, so the year does not enter the result: 10 March minus 1
 * March in a non-leap year gives 69 - 60 = 9.
 */
fun Date.daysBetween(other: Date): Int {
    return Calendar.getInstance(TimeZone.getDefault()).apply {
        time = this@daysBetween
    }.get(Calendar.DAY_OF_YEAR) -
            Calendar.getInstance(TimeZone.getDefault()).apply {
                time = other
            }.get(Calendar.DAY_OF_YEAR)
}

fun Date.startOfDay(): Date {
    return Calendar.getInstance(TimeZone.getDefault()).apply {
        time = this@startOfDay
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time
}

fun Date.isSameDay(anotherDate: Date): Boolean {
    val calendar = GregorianCalendar()
    calendar.time = this
    val thisYear = calendar[Calendar.YEAR]
    val thisDay = calendar[Calendar.DAY_OF_YEAR]
    calendar.time = anotherDate
    return calendar[Calendar.YEAR] == thisYear && calendar[Calendar.DAY_OF_YEAR] == thisDay

}

/**
 * Compares the year first, then the day of year, so any date in a later year counts even with a
 * smaller day number.
 */
fun Date.isTodayOrLater(): Boolean {
    val calendar = GregorianCalendar()
    val todayYear = calendar[Calendar.YEAR]
    val todayDay = calendar[Calendar.DAY_OF_YEAR]
    calendar.time = this
    val thisYear = calendar[Calendar.YEAR]
    val thisDay = calendar[Calendar.DAY_OF_YEAR]
    return thisYear > todayYear || thisYear == todayYear && thisDay >= todayDay

}

fun Date.toIsoString(): String = DateTimeFormatter.ISO_INSTANT.format(Instant.ofEpochMilli(time))

fun Date.formatWithPattern(pattern: String): String {
    return SimpleDateFormat(pattern, Locale.getDefault())
        .format(this)
}
