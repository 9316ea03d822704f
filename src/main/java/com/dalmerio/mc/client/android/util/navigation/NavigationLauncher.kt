package com.dalmerio.mc.client.android.util.navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.core.net.toUri
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.factories.LocationProvider
import com.dalmerio.mc.client.android.http.model.Point
import com.dalmerio.mc.client.android.util.isAppInstalled
import com.dalmerio.mc.client.android.util.logError
import com.dalmerio.mc.client.android.util.logTag

/**
 * Opens the destination in the navigator chosen in settings, or its store page when that app is
 * not installed.
 */
class NavigationLauncher(
    private val settings: AppSettings,
    private val yaNaviStarter: YandexNaviStarter,
    private val context: Context,
    private val locationProvider: LocationProvider
) {

    private fun googleNavigationUri(point: Point) = "google.navigation:q=${point.lat},${point.lon}".toUri()
    /**
     * This URI puts longitude first, separated by pipes: lat 55.7, lon 37.6 gives
     * coordinate|37.6|55.7|drive.
     */
    private fun sygicNavigationUri(point: Point) = "com.sygic.truck://coordinate|${point.lon}|${point.lat}|drive".toUri()
    private fun wazeNavigationUri(point: Point) = "https://waze.com/ul?q=${point.lat},${point.lon}&navigate=yes&zoom=17".toUri()

    private fun yandexNaviUri(activity: Activity, point: Point) = yaNaviStarter.buildRouteUri(activity, point)

    private fun openMarketPage(activity: Activity, packageName: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=$packageName".toUri()))
        } catch (ignore: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=$packageName".toUri()))
        }
    }

    private fun openGoogleMaps(activity: Activity, point: Point) {
        if (context.isAppInstalled(GOOGLE_MAPS_PACKAGE_NAME))
            startGoogleMaps(activity, point)
        else
            openMarketPage(activity, GOOGLE_MAPS_PACKAGE_NAME)
    }

    private fun startGoogleMaps(activity: Activity, point: Point) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, googleNavigationUri(point)).setPackage(GOOGLE_MAPS_PACKAGE_NAME))
    }

    private fun startSygic(activity: Activity, point: Point) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, sygicNavigationUri(point)).setPackage(SYGIC_PACKAGE_NAME))
    }

    private fun startWaze(activity: Activity, point: Point) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, wazeNavigationUri(point)).setPackage(WAZE_PACKAGE_NAME))
    }

    private fun startYandexMaps(activity: Activity, point: Point) {
        // Nothing is opened when no last location is known, because the route needs a start point.
        locationProvider.getLastLocation()?.let { startPoint ->
            val nativeRouteUri = ("yandexmaps://maps.yandex.ru/?rtext=" +
                    "${startPoint.latitude},${startPoint.longitude}~${point.lat},${point.lon}" +
                    "&rtt=auto").toUri()
            // No package is set, so any app registered for the yandexmaps scheme can take this
            // intent.
            activity.startActivity(Intent(Intent.ACTION_VIEW, nativeRouteUri))
        }
    }

    private fun startYandexNavi(activity: Activity, point: Point) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, yandexNaviUri(activity, point)).setPackage(yaNaviStarter.packageName))
    }

    fun navigate(activity: Activity, destination: Point) {
        // A null or unknown navigator setting falls through to Google Maps below. Every matched
        // branch returns first.
        settings.navigator?.let { navigator ->
            when (navigator) {
                NAVIGATOR_YANDEX_MAPS -> {
                    try {
                        startYandexMaps(activity, destination)
                    } catch (ignore: ActivityNotFoundException) {
                        openMarketPage(activity, YANDEX_MAPS_PACKAGE_NAME)
                    } catch (e: Exception) {
                        openGoogleMaps(activity, destination)
                    }
                    return
                }

                NAVIGATOR_YANDEX_NAVIGATOR -> {
                    if (context.isAppInstalled(YANDEX_NAVI_PACKAGE_NAME))
                        try {
                            // Throws ActivityNotFoundException when the version is unreadable.
                            // That is logged here and falls back to Google Maps.
                            startYandexNavi(activity, destination)
                        } catch (e: Exception) {
                            e.message?.let { logError(it, logTag(), e) }
                            openGoogleMaps(activity, destination)
                        }
                    else
                        openMarketPage(activity, YANDEX_NAVI_PACKAGE_NAME)
                    return
                }

                NAVIGATOR_SYGIC -> {
                    // Launch failures in this branch are not caught and reach the caller.
                    if (context.isAppInstalled(SYGIC_PACKAGE_NAME))
                        startSygic(activity, destination)
                    else
                        openMarketPage(activity, SYGIC_PACKAGE_NAME)
                    return
                }

                NAVIGATOR_WAZE -> {
                    if (context.isAppInstalled(WAZE_PACKAGE_NAME))
                        startWaze(activity, destination)
                    else
                        openMarketPage(activity, WAZE_PACKAGE_NAME)
                    return
                }
            }
        }
        openGoogleMaps(activity, destination)
    }

    private companion object {
        const val GOOGLE_MAPS_PACKAGE_NAME = "com.google.android.apps.maps"
        const val SYGIC_PACKAGE_NAME = "com.sygic.truck"
        const val WAZE_PACKAGE_NAME = "com.waze"
        const val YANDEX_MAPS_PACKAGE_NAME = "ru.yandex.yandexmaps"
        const val YANDEX_NAVI_PACKAGE_NAME = "ru.yandex.yandexnavi"

        /**
         * These must match the stored navigator setting. Any other value opens Google Maps.
         */
        const val NAVIGATOR_YANDEX_MAPS = "yandex_maps"
        const val NAVIGATOR_YANDEX_NAVIGATOR = "yandex_navigator"
        const val NAVIGATOR_SYGIC = "sygic_navigator"
        const val NAVIGATOR_WAZE = "waze_navigator"
    }
}
