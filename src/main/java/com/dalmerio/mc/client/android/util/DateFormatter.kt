/*
 * Formats Date values with fixed or caller-given patterns in the instance's locale and parses
 * strings back into Date; formatting uses threetenbp in the system default zone.
 */
package com.dalmerio.mc.client.android.util

import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateFormatter(private val locale: Locale) {

    fun formatIsoDateTime(date: Date?): String? = formatDate(date, ISO_DATE_TIME_PATTERN)
    fun formatDayMonthTime(date: Date?): String? = formatDate(date, DAY_MONTH_TIME_PATTERN)
    fun formatTime(date: Date?): String? = formatDate(date, TIME_PATTERN)

    /**
     * A null date gives null; otherwise the epoch millis are placed in the system default zone
     * before the pattern is applied.
     */
    fun formatDate(date: Date?, pattern: String): String? = if (date == null) null else
        DateTimeFormatter.ofPattern(pattern, locale)
            .format(Instant.ofEpochMilli(date.time).atZone(ZoneId.systemDefault()))

    fun parseDate(date: String, pattern: String): Date? = try {
        SimpleDateFormat(pattern, locale).parse(date)
    } catch (e: ParseException) {
        e.message?.logError("ErrorParser", e)
        null
    }

    /**
     * Applies the default zone's offset as of now, not the offset at the parsed date; unlike
     * parseDate, bad input throws rather than returning null.
     */
    fun parseZonedDateTime(date: String, pattern: String): Date {
        val zonedDateTime = LocalDateTime.parse(date, DateTimeFormatter.ofPattern(pattern, locale))
        val now: ZonedDateTime = ZonedDateTime.now()
        return DateTimeUtils.toDate(zonedDateTime.toInstant(now.offset))
    }

    companion object {
        /**
         * XXX prints the offset like +02:00, or Z at zero offset.
         */
        const val ISO_DATE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ssXXX"
        const val DAY_MONTH_TIME_PATTERN = "dd MMM, HH:mm"
        const val TIME_PATTERN = "HH:mm"
    }
}
