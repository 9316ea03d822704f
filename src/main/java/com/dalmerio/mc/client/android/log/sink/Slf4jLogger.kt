/*
 * Writes app logs through SLF4J and formats several multi-line reports about orders, items,
 * location, login and periodic app status. The four LogSink levels look up a logger named by the
 * tag on each call. The report methods either log under a fixed logger name or hand their text to
 * logDebug with this class's tag. logRegularStatus gets its order summary from
 * OrderStatusReporter, which reads the database.
 */
package com.dalmerio.mc.client.android.log.sink

import android.location.Location
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.db.room.dao.OrderDao
import com.dalmerio.mc.client.android.db.room.entities.OrderEntity
import com.dalmerio.mc.client.android.db.room.entities.OrderItemEntity
import com.dalmerio.mc.client.android.log.OrderStatusReporter
import com.dalmerio.mc.client.android.util.logDebug
import com.dalmerio.mc.client.android.util.logTag
import com.dalmerio.mc.client.android.util.performance.Tracer
import org.slf4j.LoggerFactory

class Slf4jLogger : LogSink {
    override fun warn(tag: String?, message: String?, throwable: Throwable?) {
        // Each call asks LoggerFactory for the logger with this name, so output is grouped by tag.
        LoggerFactory.getLogger(tag).warn(message, throwable)
    }

    override fun info(tag: String?, message: String?, throwable: Throwable?) {
        LoggerFactory.getLogger(tag).info(message, throwable)

    }

    override fun error(tag: String?, message: String?, throwable: Throwable?) {
        LoggerFactory.getLogger(tag).error(message, throwable)

    }

    override fun debug(tag: String?, message: String?, throwable: Throwable?) {
        LoggerFactory.getLogger(tag).debug(message, throwable)
    }

    fun logOrderStatusChange(
        typeOfAction: String,
        reference: String,
        currentStatus: String,
        newStatus: String = "",
    ) {
        val message = """Driver updated order status
        Order: $reference
        Previous status: $currentStatus
        New status: $newStatus"""

        // This is logged at info level under the fixed name OrderActionProcessor, whatever tag
        // callers use elsewhere.
        val logger = LoggerFactory.getLogger("OrderActionProcessor")
        logger.info(message)
    }

    fun logDriverLocation(
        location: Location,
        reference: String,
        ) {
        val message =  """      Driver updated customer location position
    Order: $reference
    New position: ${location.latitude}, ${location.longitude}"""
        // Handed to the logDebug helper with this class's tag, not to a logger looked up here.
        logDebug(message,
            logTag(this)
        )
    }

    fun logCurrentStatus(
        latitude: Double,
        longitude: Double,
        locationEnabled: Boolean,
        todayOrdersAmount: Int,
        orderList: List<OrderEntity>) {
        val logger = LoggerFactory.getLogger("CurrentStatus")

        logger.info("Geo position: Longitude $latitude Latitude $longitude")
        logger.info("Geo enabled: $locationEnabled")
        logger.info("Number of jobs for the current day: $todayOrdersAmount")
        // Each order produces its own info line, so a long list produces one line per entry.
        for (order in orderList){
            logger.info("Reference: ${order.reference} Status: ${order.status}")
        }
    }

    fun logOrderItem(item: OrderItemEntity, message: String? = "Driver updated item") {
        val message =  """      $message
    Order: ${item.orderReference}
    Item: ${item.name} (${item.externalId})
    New status: ${item.status}
    Fail reason: ${item.failReason ?: "None"}
    Quantity: ${item.actualQuantityNotNull}/${item.quantityNotNull}"""
        logDebug(message, logTag(this))
    }

    fun logSuccessfulLogin(
        appVersion: String,
        devOs: String,
        devModel: String,
        account: String,
        username: String,
        globalId: String
    ) {
        // For "Version 3.2.1" the log shows 3.2.1, and a version without that exact prefix is
        // logged unchanged.
        val version = appVersion.removePrefix("Version ")
        val message = """
        AppVersion: $version
        Device: $devModel (Android version $devOs)
        Account: $account
        Driver: $username (globalId $globalId)"""

        val logger = LoggerFactory.getLogger("Successful log in")
        logger.info(message)
    }

    fun logRegularStatus(
        orderDao: OrderDao,
        tracker: Tracer,
        settings: AppSettings,
        location: Location?,
        online: Boolean
    ) {
        val status =
            OrderStatusReporter.describeOrders(orderDao, tracker)

        // With no location both coordinates fall back to 0.0, so a report reading 0.0, 0.0 means
        // no location was passed in.
        val latitude = location?.latitude ?: 0.0
        val longitude = location?.longitude ?: 0.0
        // status begins with a newline, so the order summary starts on the line after Online or
        // Offline.
        val message = """      Regular app status report
    Current position: $latitude, $longitude
    GPS enabled: ${settings.locationEnable}
    Status: ${if (online) "Online" else "Offline" } $status
     Offline events queue: ${settings.resendQueue}"""

        logDebug(
            message,
            logTag(this)
        )
    }

}
