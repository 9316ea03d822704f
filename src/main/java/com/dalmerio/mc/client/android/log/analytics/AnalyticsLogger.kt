/*
 * Sends analytics events to Firebase Analytics, turning typed route, order and parameter values
 * into event bundles through the injected RouteBundles builder. Each method does one pass-through:
 * it builds the bundle and logs it under the given or fixed event name. The class keeps no state
 * apart from the Firebase handle.
 */
package com.dalmerio.mc.client.android.log.analytics

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.dalmerio.mc.client.android.http.model.OrderKind
import com.dalmerio.mc.client.android.http.model.OrderStatus
import com.dalmerio.mc.client.android.http.model.RoutePointType
import com.dalmerio.mc.client.android.util.RouteBundles
import com.dalmerio.mc.client.android.util.events.RunEvent

class AnalyticsLogger(private val bundleForLogs: RouteBundles) {
    /**
     * This handle is obtained when the logger is constructed, so the default Firebase app must
     * already be initialised at that point.
     */
    private val firebaseAnalytics =  Firebase.analytics

 fun logEvent(nameOfEvent: String) {
     // Passing null sends the event with no parameters.
     firebaseAnalytics.logEvent(nameOfEvent, null)
 }

    fun logOpenRun(
        startPointType: RoutePointType,
        lastPointType: RoutePointType,
        routeReference: String,
        totalNumberOfJobs: Int,
        cumulativeWeight: Int ) {
        // The event name is the name of the RunEvent.OpenRun constant, so callers cannot choose
        // it.
        firebaseAnalytics.logEvent(
            RunEvent.OpenRun.name,
            bundleForLogs.createOpenRunBundle(
                startPointType,
                lastPointType,
                routeReference,
                totalNumberOfJobs,
                cumulativeWeight
            )
        )

    }
    fun logOrderEvent(
        nameOfEvent: String,
        routeReference: String,
        orderReference: String,
        orderStatus: OrderStatus,
        orderType: OrderKind,
        isPallet: Boolean,
        isEula: Boolean,
        pushDelivery: Boolean? = null,
        secondsOutdated: Int? = null,
        minutesOverdue: Double? = null,
        failureReason: String? = null,
        serviceTime: Double? = null
    ) {
        // Enums go into the bundle as their name strings, and the optional values are passed on as
        // given, even when they are null.
        firebaseAnalytics.logEvent(
            nameOfEvent,
            bundleForLogs.createOrderBundle(
                routeReference,
                orderReference,
                orderStatus.name,
                orderType.name,
                isPallet,
                isEula,
                pushDelivery,
                secondsOutdated,
                minutesOverdue,
                failureReason,
                serviceTime
            )
        )

    }


    fun setUserProperty(nameOfProperty: String, property: String) {
        firebaseAnalytics.setUserProperty(nameOfProperty, property)
    }

    fun logRouteEvent(
        nameOfEvent: String,
        routeReference: String,
        parcelsDelivery: Int,
        parcelsPickup: Int,
        totalNumberOfJobs: Int,
        cumulativeWeight: Int,
        serviceTime: Int? = null,
        routeClosed: Boolean = false
    ) {
        // createRouteBundle takes routeClosed before serviceTime, which is the reverse of this
        // method's parameter order, so keep the two in step when editing either one.
        firebaseAnalytics.logEvent(
            nameOfEvent,
            bundleForLogs.createRouteBundle(
                routeReference,
                parcelsDelivery,
                parcelsPickup,
                totalNumberOfJobs,
                cumulativeWeight,
                routeClosed,
                serviceTime
            )
        )

    }

    /**
     * The bundle carries one integer parameter under the given name.
     */
    fun logParameterEvent(nameOfEvent: String, nameOfParameter: String, value: Int) {
        firebaseAnalytics.logEvent(nameOfEvent, bundleForLogs.createParameterBundle(nameOfParameter, value))

    }
}
