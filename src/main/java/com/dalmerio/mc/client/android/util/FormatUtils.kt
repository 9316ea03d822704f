/*
 * Turns route, route point and order data into display strings and resource ids for the UI. Text
 * comes from LocalizationUtils resources, and dates and times go through the injected
 * DateFormatter. The distance unit and currency sign are read from AppSettings on every call, so
 * labels follow the current settings. Labels share a few helpers: formatDecimal and appendUnit for
 * numbers, formatTimeWindow for start–finish text, and the planned arrival and departure times of
 * route points for schedules. The only shared state is the immutable English DecimalFormatSymbols
 * in the companion.
 */
package com.dalmerio.mc.client.android.util

import android.content.Context
import androidx.core.content.ContextCompat
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.db.room.entities.OrderEntity
import com.dalmerio.mc.client.android.db.room.entities.RouteEntity
import com.dalmerio.mc.client.android.db.room.entities.RoutePointEntity
import com.dalmerio.mc.client.android.db.room.records.RoutePointRecord
import com.dalmerio.mc.client.android.db.room.records.RouteRecord
import com.dalmerio.mc.client.android.factories.LocalizationUtils
import com.dalmerio.mc.client.android.http.model.OrderActionName
import com.dalmerio.mc.client.android.http.model.RoutePointType
import com.dalmerio.mc.client.android.http.model.TimeWindow
import com.dalmerio.mc.client.android.model.OrderUiStatus
import com.dalmerio.mc.client.android.ui.fragment.details.ui.rundetails.FilterType
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class FormatUtils(
    private val localization: LocalizationUtils,
    private val dateFormat: DateFormatter,
    private val settings: AppSettings
) {
    companion object {

        /**
         * English symbols fix the decimal separator to a point, so formatDecimal gives "1.5" and
         * never a locale comma such as "1,5".
         */
        private val decimalSymbols = DecimalFormatSymbols(Locale.ENGLISH)
    }

    fun parseDate(dateString: String): Date? {
        // Uses the fixed year-month-day pattern; the nullable result is passed unchanged to
        // callers such as formatDateString.
        return dateFormat.parseDate(dateString, "yyyy-MM-dd")
    }

    fun countLabel(routeRecord: RouteRecord): String {
        // Counts only orders still to handle, waiting plus suspended; for example 3 waiting and 2
        // suspended give 5, which is put into the count_orders text.
        val count = routeRecord.getCount(FilterType.WAITING) + routeRecord.getCount(FilterType.SUSPENDED)
        return String.format(localization.getString(R.string.count_orders), count)
    }

    fun timeWindowLabel(orderEntity: OrderEntity, planArrivalTime: Date): String? {
        // Picks the first window that strictly contains the planned arrival, so an arrival exactly
        // at a start or finish does not match. If none matches it falls back to the first window,
        // and an empty list gives null.
        val timeWindow = orderEntity.timeWindows.firstOrNull { window ->
            planArrivalTime.after(window.start) && planArrivalTime.before(window.finish)
        } ?: orderEntity.timeWindows.firstOrNull()

        return formatTimeWindow(timeWindow)
    }

    fun distanceLabel(routeRecord: RouteRecord): String {
        // The distance is rounded to a whole number before any unit choice, so 12.6 becomes 13; a
        // null distance yields an empty string.
        return routeRecord.routeEntity.distance?.roundToInt()?.let { km ->
            val distanceUnit = settings.distanceUnit
            // Only the exact text MILES switches units; any other setting shows kilometres.
            if (distanceUnit == "MILES") {
                // Converts the already rounded value, so 13 gives 8.0778…, which formatDecimal
                // shows as "8.08".
                val miles = km / 1.60934
                appendUnit(formatDecimal(miles, 2), R.string.miles)
            } else {
                // Kilometres appear as the rounded Int with no decimals.
                appendUnit(km, R.string.km)
            }
        } ?: ""
    }

    fun drivingTimeLabel(routeRecord: RouteRecord): String {
        // Milliseconds are cut down to whole minutes, then split into hours and minutes; 5,400,000
        // ms is 90 minutes, shown as 1 with the hours suffix, a space, then 30 with the minutes
        // suffix.
        val time = TimeUnit.MILLISECONDS.toMinutes(routeRecord.routeEntity.drivingTime)
        return (time / 60).toString() + localization.getString(R.string.mx_time_short_hours) +
            " " + (time % 60) + localization.getString(R.string.mx_time_short_minutes)
    }

    private fun formatDecimal(value: Double, decimalPlaces: Int): String {
        // The pattern is "#." plus one # per place, so 2 gives "#.##". Trailing zeros are dropped:
        // 8.0 shows as "8" and 8.077 as "8.08". Values below 1 lose their leading zero, so 0.5
        // shows as ".5".
        val patternBuilder = StringBuilder("#.")
        repeat(decimalPlaces) { patternBuilder.append("#") }
        return DecimalFormat(patternBuilder.toString()).apply {
            decimalFormatSymbols = decimalSymbols
        }.format(value)
    }

    private fun appendUnit(value: Any, unitResId: Int): String {
        // Joins the value's toString and the localized unit with one space, so an Int shows no
        // decimals.
        return "$value ${localization.getString(unitResId)}"
    }

    // Narrows to the latest start and the earliest finish across all time windows.
    fun timeWindowRange(routePointRecord: RoutePointRecord): String? {
        // Both stay null until a window is seen. If no allocation has an order with windows, the
        // merged window and the result are null.
        var minStart: Date? = null
        var maxFinish: Date? = null

        for (allocation in routePointRecord.allocations) {
            // Only the first order of each allocation gives windows; allocations without orders
            // are skipped.
            val timeWindows = allocation.orders.firstOrNull()?.orderEntity?.timeWindows ?: continue
            for (timeWindow in timeWindows) {
                minStart = when {
                    minStart == null -> timeWindow.start
                    // Keeps the later start, so a window starting after the current value replaces
                    // it.
                    minStart.before(timeWindow.start) -> timeWindow.start
                    else -> minStart
                }
                maxFinish = when {
                    maxFinish == null -> timeWindow.finish
                    // Keeps the earlier finish; windows 09:00–17:00 and 10:00–15:00 give
                    // 10:00–15:00.
                    maxFinish.after(timeWindow.finish) -> timeWindow.finish
                    else -> maxFinish
                }
            }
        }

        val mergedWindow = if (minStart != null && maxFinish != null) {
            TimeWindow(minStart, maxFinish)
        } else null

        return formatTimeWindow(mergedWindow)
    }

    /**
     * Unlike appendUnit, the unit is taken as given text, not as a resource id.
     */
    fun formatWithUnit(value: Double, decimalPlaces: Int, unit: String): String {
        return "${formatDecimal(value, decimalPlaces)} $unit"
    }

    fun costLabel(cost: Double): String {
        // Passes the currency sign first and then the cost; the format_cost resource sets their
        // order and precision.
        return String.format(
            localization.getString(R.string.format_cost),
            settings.currencySign,
            cost
        )
    }

    /**
     * @param date States order date format  dd/MM/yyyy HH:mm
     */
    fun toEpochMillis(date: String) = try {
        // Parses with the zoned parser and returns the epoch milliseconds as decimal text. Any
        // exception, including a parse failure, gives null and is not thrown on.
        dateFormat.parseZonedDateTime(date, "dd/MM/yyyy HH:mm").time.toString()
    } catch (e: Exception) {
        null
    }

    fun formatDateString(dateString: String): String {
        // A parse failure reaches formatShortDate as null; the result is empty whenever formatDate
        // returns null.
        return formatShortDate(parseDate(dateString))
    }

    fun formatShortDate(date: Date?): String {
        // The pattern d MMM gives an unpadded day and then the short month name; a null from
        // formatDate becomes an empty string.
        return dateFormat.formatDate(date, "d MMM") ?: ""
    }

    fun formatTimeWindow(timeWindow: TimeWindow?): String? {
        // A null window gives null; otherwise the start and finish times are joined by an en dash
        // with no spaces.
        return timeWindow?.let {
            "${dateFormat.formatTime(it.start)}–${dateFormat.formatTime(it.finish)}"
        }
    }

    /**
     * Returns the label, a flag that is true only for NEW and UPDATED, and a color resource id
     * (not a resolved color). The when is exhaustive, so a new OrderUiStatus value will not compile
     * until it is mapped here.
     */
    fun statusStyle(uiStatus: OrderUiStatus): Triple<String, Boolean, Int> {
        return when (uiStatus) {
            OrderUiStatus.NEW -> Triple(
                localization.getString(R.string.new_status),
                true,
                R.color.new_status_color
            )
            OrderUiStatus.UPDATED -> Triple(
                localization.getString(R.string.updated_status),
                true,
                R.color.updated_status_color
            )
            OrderUiStatus.DRIVING -> Triple(
                localization.getString(R.string.states_run_driving),
                false,
                R.color.status_driving_color
            )
            // ARRIVED, RECEIVED and ACCEPTED share the received color, and DRIVING and IN_PROGRESS
            // share the driving color.
            OrderUiStatus.ARRIVED -> Triple(
                localization.getString(R.string.states_run_arrived),
                false,
                R.color.status_received_color
            )
            OrderUiStatus.IN_PROGRESS -> Triple(
                localization.getString(R.string.states_run_in_progress),
                false,
                R.color.status_driving_color
            )
            OrderUiStatus.SUSPENDED -> Triple(
                localization.getString(R.string.states_stop_suspended),
                false,
                R.color.status_suspended_color
            )
            OrderUiStatus.RECEIVED -> Triple(
                localization.getString(R.string.received_status),
                false,
                R.color.status_received_color
            )
            OrderUiStatus.ACCEPTED -> Triple(
                localization.getString(R.string.accepted_status),
                false,
                R.color.status_received_color
            )
            OrderUiStatus.COMPLETED -> Triple(
                localization.getString(R.string.states_run_completed),
                false,
                R.color.status_completed_color
            )
            // CANCELLED uses the failed color.
            OrderUiStatus.CANCELLED -> Triple(
                localization.getString(R.string.states_run_cancelled),
                false,
                R.color.status_failed_color
            )
        }
    }

    fun actionLabel(name: OrderActionName?): String? {
        // The pickup and delivery forms of a step share a label. FAILED uses the "fail" text.
        // Unlisted actions show their raw actionName, and null returns null.
        return when (name) {
            OrderActionName.COMMITTED -> localization.getString(R.string.accept)

            OrderActionName.PICKUP_ON_MOVE_ACTION, OrderActionName.DELIVERY_ON_MOVE_ACTION -> localization.getString(R.string.start)

            OrderActionName.PICKUP_ARRIVED_ACTION, OrderActionName.DELIVERY_ARRIVED_ACTION -> localization.getString(R.string.arrived)

            OrderActionName.DONE -> localization.getString(R.string.complete)

            OrderActionName.SUSPENDED -> localization.getString(R.string.suspend)

            OrderActionName.DECLINE -> localization.getString(R.string.reject)

            OrderActionName.FAILED -> localization.getString(R.string.fail)

            else -> name?.actionName
        }
    }

    fun priorityColor(order: OrderEntity, context: Context): Int {
        // Priority 1 maps to medium and 2 to high; any other value, such as 0 or 3, maps to low.
        val color = when (order.priority) {
            1 -> R.color.order_priority_med
            2 -> R.color.order_priority_high
            else -> R.color.order_priority_low
        }
        // Unlike statusStyle and statusColor, this resolves the resource to an ARGB color int
        // through the context, so the result can be used directly.
        return ContextCompat.getColor(context, color)
    }

    fun requestedTimePeriod(routePoint: RoutePointEntity): String {
        // Uses the point's planned arrival and departure, while requestedPeriodForRecord spans the
        // orders' time windows.
        return localization.getFormattedString(
            R.string.requested_time_period,
            formatPlanTimeInterval(routePoint)
        )
    }

    fun requestedPeriodForRecord(routePoint: RoutePointRecord): String {
        return localization.getFormattedString(
            R.string.requested_time_period,
            pointTimeInterval(routePoint)
        )
    }

    fun runDirectionLabel(routeRecord: RouteRecord): String {
        // first() throws NoSuchElementException on a route with no points, so callers must pass at
        // least one point.
        val directionFrom = pointTypeLabel(routeRecord.routePoints.first().routePointEntity)
        // A route with one point shows only its origin label, not a from–to pair.
        return if (routeRecord.routePoints.size > 1) {
            val directionTo = pointTypeLabel(routeRecord.routePoints.last().routePointEntity)
            String.format(localization.getString(R.string.run_direction), directionFrom, directionTo)
        } else directionFrom
    }

    fun scheduledTimeLabel(routePoint: RoutePointEntity): String {
        return localization.getFormattedString(
            R.string.scheduled_time,
            dateFormat.formatTime(routePoint.planArrivalTime)
        )
    }

    private fun formatPlanTimeInterval(routePoint: RoutePointEntity): String {
        // Shows only the times of planned arrival and departure, with no day, in the time_interval
        // text.
        return localization.getFormattedString(
            R.string.time_interval,
            dateFormat.formatTime(routePoint.planArrivalTime),
            dateFormat.formatTime(routePoint.planDepartureTime)
        )
    }

    fun statusColor(status: OrderUiStatus): Int {
        return when (status) {
            // Returns color resource ids, not resolved colors; every status other than these three
            // gets small_text_color.
            OrderUiStatus.CANCELLED -> R.color.toggle_button_cancelled_checked
            OrderUiStatus.COMPLETED -> R.color.toggle_button_finished_checked
            OrderUiStatus.SUSPENDED -> R.color.toggle_button_suspend_checked
            else -> R.color.small_text_color
        }
    }

    fun loadingRange(routeEntity: RouteEntity): String {
        // Spans the time from loading start to unloading finish, with no day shown.
        val loadingTime = String.format("${dateFormat.formatTime(routeEntity.loadingStartTime)} - " +
            dateFormat.formatTime(routeEntity.unloadingFinishTime))
        return loadingTime
    }

    fun runTimeRange(routeRecord: RouteRecord): String {
        // Starts at the first point's planned arrival and ends at the last point's planned
        // departure; a route with no points throws.
        val from = routeRecord.routePoints.first().routePointEntity.planArrivalTime
        val to = routeRecord.routePoints.last().routePointEntity.planDepartureTime

        // When isSameDay holds, the day and month are shown once, before the start, and the end
        // shows only its time; otherwise both ends show day, month and time.
        return if (from.isSameDay(to)) {
            dateFormat.formatDayMonthTime(from) + " - " + dateFormat.formatTime(to)
        } else {
            dateFormat.formatDayMonthTime(from) + " - " + dateFormat.formatDayMonthTime(to)
        }
    }

    fun pointTimeInterval(routePoint: RoutePointRecord): String {
        // Collects windows from the first order of each allocation, as timeWindowRange does, but
        // this spans the widest range instead of narrowing.
        val timeWindows = mutableListOf<TimeWindow>()

        routePoint.allocations.forEach { allocation ->
            timeWindows.addAll(allocation.orders.firstOrNull()?.orderEntity?.timeWindows ?: emptyList())
        }

        // Takes the earliest start and the latest finish; 09:00–17:00 and 10:00–18:00 give
        // 09:00–18:00.
        val timeStart = timeWindows.minOfOrNull { it.start }
        val timeEnd = timeWindows.maxOfOrNull { it.finish }

        return localization.getFormattedString(
            R.string.time_interval,
            dateFormat.formatTime(timeStart)?.toString() ?: "",
            dateFormat.formatTime(timeEnd)?.toString() ?: ""
        )
    }

    private fun pointTypeLabel(routePoint: RoutePointEntity): String {
        // Exhaustive over RoutePointType. Work, stop and unknown points show their address instead
        // of a localized label.
        return when (routePoint.pointType) {
            RoutePointType.DEPOT, RoutePointType.BACK_TO_DEPOT -> localization.getString(R.string.depot)
            RoutePointType.WORK_END -> localization.getString(R.string.last_order)
            RoutePointType.WORK, RoutePointType.STOP, RoutePointType.UNKNOWN -> routePoint.point.address
            RoutePointType.SPECIFY_END -> localization.getString(R.string.home)
        }
    }
}
