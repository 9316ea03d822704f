package com.dalmerio.mc.client.android.orders

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.AppTest
import com.dalmerio.mc.client.android.model.OrderUiStatus
import com.dalmerio.mc.client.android.service.CoreForegroundService
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.security.KeyPairGenerator
import java.security.Signature
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Order screens from the run: progression, group stop, navigation, call, instructions, suspend. */
class OrderJobsTest : AppTest() {
    /** Lets the app's clock run on, so frames lay out lists and posted work comes due. */
    private fun step() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun findText(root: View?, text: String, exact: Boolean = false): View? {
        if (root == null || root.visibility != View.VISIBLE) return null
        if (root is TextView && (if (exact) root.text.toString() == text else root.text.contains(text))) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text, exact)?.let { return it }
        return null
    }

    /** Scrolls the lists on, to bring rows below the screen into view. */
    private fun scrollLists(root: View) {
        if (root is RecyclerView) root.scrollBy(0, 200)
        if (root is ViewGroup) for (i in 0 until root.childCount) scrollLists(root.getChildAt(i))
    }

    /** Taps the row or button showing the text, as a driver's finger would. */
    private fun clickText(text: String, exact: Boolean = false) {
        waitUntil("'$text' shown") {
            step()
            findText(activity.window.decorView, text, exact) != null || false.also { scrollLists(activity.window.decorView) }
        }
        var v = findText(activity.window.decorView, text, exact)!!
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        idle()
    }

    /** Taps the button once it is ready; returns its label as tapped. */
    private fun clickButton(id: Int): String {
        waitUntil("button ready") { step(); currentFragment?.view?.findViewById<View>(id)?.run { visibility == View.VISIBLE && hasOnClickListeners() } == true }
        val label = text(id)
        click(id)
        return label
    }

    /** The dialog the order screen shows, or null. */
    private fun dialog() = currentFragment?.childFragmentManager?.findFragmentByTag("_dialog_base_details")?.view

    private fun runs(data: JsonObject) = account(data).getAsJsonArray("drivers")[0].asJsonObject.getAsJsonArray("runs")

    private fun order(runs: JsonArray, reference: String): JsonObject = runs.flatMap { it.asJsonObject.getAsJsonArray("routePoints") }
        .flatMap { (it.asJsonObject.getAsJsonArray("allocations") ?: JsonArray()) }
        .map { it.asJsonObject.getAsJsonObject("order") }.first { it.get("reference").asString == reference }

    /** Logs in, starts the services that login asked for as the system does, and opens the point showing the text. */
    private fun openPoint(text: String, destination: Int, beforeOpen: () -> Unit = {}) {
        login()
        startServices()
        clickText("1", exact = true)
        waitUntil("run details") { currentDestination == R.id.runDetailsFragment }
        beforeOpen()
        clickText(text)
        waitUntil("point screen") { step(); currentDestination == destination && currentFragment?.view != null }
    }

    /** Taps the action button and waits until the server holds the order in the status and the screen offers the next step. */
    private fun act(order: String, status: String) {
        val tapped = clickButton(R.id.button_action)
        waitUntil("$order $status at the server") { step(); server.orderStatus(order) == status }
        waitUntil("screen past '$tapped'") { step(); currentFragment?.view?.findViewById<TextView>(R.id.button_action)?.takeIf { it.isShown }?.text?.toString() != tapped }
    }

    /** A fix from the host's GPS; waits until the app's location provider has it. */
    private fun fix(latitude: Double, longitude: Double) {
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        waitUntil("fix reached the app") { service<CoreForegroundService>().locationProvider.lastLocation?.latitude == latitude }
    }

    private fun lastAction(order: String) = server.actions().last { it.get("orderReference").asString == order }

    @Test
    fun actionButtonMovesOrderThroughLifecycle() {
        openPoint("1 First Street", R.id.orderDetailsFragment)
        act("ORD-101", "DELIVERY_ON_MOVE")
        val run = stored { routeDao().getRouteSync("RUN-1") }
        val point = run.routePoints.single { p -> p.allocations.any { it.orders.any { o -> o.orderEntity.reference == "ORD-101" } } }
        assertEquals(OrderUiStatus.DRIVING, point.allocations.single().orders.single().orderEntity.uiStatus)
        assertEquals(OrderUiStatus.DRIVING, point.routePointEntity.uiStatus)
        assertEquals(OrderUiStatus.DRIVING, run.routeEntity.uiStatus)
        act("ORD-101", "DELIVERY_ARRIVED")
        waitUntil("delivery screen") { step(); currentDestination == R.id.deliveryFragment }
    }

    @Test
    fun arrivalChecksCustomerLocation() {
        restartServer { data -> order(runs(data), "ORD-101")
            .getAsJsonObject("location").addProperty("verified", false) }
        openPoint("1 First Street", R.id.orderDetailsFragment)
        fix(53.2, 50.1)
        act("ORD-101", "DELIVERY_ON_MOVE")
        act("ORD-101", "DELIVERY_ARRIVED")
        val parameters = lastAction("ORD-101").getAsJsonObject("parameters")
        assertEquals("true", parameters.get("customerLocationIsVerified").asString)
        assertEquals("53.2", parameters.get("lat").asString)
        assertEquals("50.1", parameters.get("lon").asString)
    }

    @Test
    fun verificationDialogWhenAccountAsksForIt() {
        restartServer { data ->
            account(data).getAsJsonObject("config").addProperty("isCustomerLocationVerification", "true")
            order(runs(data), "ORD-101")
                .getAsJsonObject("location").addProperty("verified", false)
        }
        openPoint("1 First Street", R.id.orderDetailsFragment)
        fix(53.2, 50.1)
        act("ORD-101", "DELIVERY_ON_MOVE")
        clickButton(R.id.button_action)
        waitUntil("verification dialog") { step(); dialog() != null }
        assertEquals("DELIVERY_ON_MOVE", server.orderStatus("ORD-101"))
        dialog()!!.let { d -> var v = findText(d, app.getString(R.string.mx_update))!!; while (!v.isClickable) v = v.parent as View; v.performClick() }
        waitUntil("arrived at the server") { step(); server.orderStatus("ORD-101") == "DELIVERY_ARRIVED" }
        assertEquals("53.2", lastAction("ORD-101").getAsJsonObject("parameters").get("lat").asString)
    }

    @Test
    fun groupStopActsForAllThenForOnePicked() {
        server.changeRuns("driver") { runs -> order(runs, "ORD-101").addProperty("status", "CLOSED") }
        openPoint("2 Second Street", R.id.groupOrderDetailsFragment)
        clickButton(R.id.button_action)
        waitUntil("both on the move") { step(); server.orderStatus("ORD-102") == "DELIVERY_ON_MOVE" && server.orderStatus("ORD-103") == "PICKUP_ON_MOVE" }
        waitUntil("navigate shown while driving") { step(); view<View>(R.id.button_navigate).isShown }
        click(R.id.button_navigate)
        assertEquals("launch counted for the driver report", 1, prefs.getInt("NAVIGATION_LAUNCHES", 0))
        clickText("ORD-103")
        waitUntil("order screen") { step(); currentDestination == R.id.orderDetailsFragment && currentFragment?.view != null }
        act("ORD-103", "PICKUP_ARRIVED")
        assertEquals("DELIVERY_ON_MOVE", server.orderStatus("ORD-102"))
    }

    @Test
    fun groupStopBeforeEarlierPointIsRefused() {
        openPoint("2 Second Street", R.id.groupOrderDetailsFragment)
        clickButton(R.id.button_action)
        waitUntil("job in progress dialog") { step(); dialog() != null }
        assertTrue(findText(dialog(), app.getString(R.string.message_not_all_job_uncompleted)) != null)
        assertTrue(server.actions().isEmpty())
        assertEquals("COMMITTED", server.orderStatus("ORD-102"))
    }

    /** Installs an app on the device, as far as the package manager can tell. */
    private fun install(packageName: String, version: String = "1.0") = shadowOf(app.packageManager).installPackage(
        PackageInfo().apply { this.packageName = packageName; versionName = version; applicationInfo = ApplicationInfo().apply { this.packageName = packageName } })

    /** Chooses the navigator as the menu stores it, taps navigate and returns the uri that was started. */
    private fun navigateWith(navigator: String): Intent {
        prefs.edit().putString("navigator", navigator).commit()
        clickButton(R.id.button_navigate)
        waitUntil("navigator started") { step(); shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun navigateOpensChosenNavigatorOrItsStorePage() {
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair()
        restartServer { data -> account(data).getAsJsonObject("config").apply {
            addProperty("mx.config.mobile.maxunites.yandex.rsa.private.key",
                "-----BEGIN PRIVATE KEY-----\n" + java.util.Base64.getMimeEncoder().encodeToString(keys.private.encoded) + "\n-----END PRIVATE KEY-----")
            addProperty("mx.config.mobile.maxunites.yandex.client.id", "client-7")
        } }
        install("com.google.android.apps.maps")
        install("com.sygic.truck")
        install("ru.yandex.yandexnavi", "3.2.1")
        openPoint("1 First Street", R.id.orderDetailsFragment)
        fix(53.2, 50.1)
        act("ORD-101", "DELIVERY_ON_MOVE")

        navigateWith("google_navigator").let {
            assertEquals("google.navigation:q=53.2119,50.1383", it.dataString)
            assertEquals("com.google.android.apps.maps", it.`package`)
        }
        assertEquals("com.sygic.truck://coordinate|50.1383|53.2119|drive", navigateWith("sygic_navigator").dataString)
        assertEquals("market://details?id=com.waze", navigateWith("waze_navigator").dataString)
        assertEquals("yandexmaps://maps.yandex.ru/?rtext=53.2,50.1~53.2119,50.1383&rtt=auto", navigateWith("yandex_maps").dataString)
        val navi = navigateWith("yandex_navigator")
        assertEquals("ru.yandex.yandexnavi", navi.`package`)
        val signed = navi.dataString!!.substringBefore("&signature=")
        assertEquals("yandexnavi://build_route_on_map?lat_to=53.2119&lon_to=50.1383&client=client-7", signed)
        assertTrue("signed with the account's key", Signature.getInstance("SHA256withRSA").run {
            initVerify(keys.public)
            update(signed.toByteArray())
            verify(java.util.Base64.getDecoder().decode(navi.data!!.getQueryParameter("signature")))
        })
        assertEquals("launches counted for the driver report", 5, prefs.getInt("NAVIGATION_LAUNCHES", 0))
    }

    @Test
    fun olderYandexNavigatorWithoutKeyGetsUnsignedRoute() {
        install("ru.yandex.yandexnavi", "2.39")
        openPoint("1 First Street", R.id.orderDetailsFragment)
        act("ORD-101", "DELIVERY_ON_MOVE")
        assertEquals("yandexnavi://build_route_on_map?lat_to=53.2119&lon_to=50.1383", navigateWith("yandex_navigator").dataString)
    }

    @Test
    fun phoneRowStartsDialer() {
        openPoint("1 First Street", R.id.orderDetailsFragment)
        clickText("+10000000001")
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+10000000001", dial.dataString)
    }

    @Test
    fun instructionsAndItemDescriptionAreShown() {
        openPoint("1 First Street", R.id.orderDetailsFragment) {
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                // A tap on the instructions box as soon as the order screen shows, before the order has loaded.
                override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                    v.findViewById<View>(R.id.container_instructions)?.takeIf { it.visibility == View.VISIBLE }
                        ?.findViewById<View>(R.id.chevron_right)?.performClick()
                }
            }, true)
        }
        waitUntil("instructions box") { step(); view<View>(R.id.container_instructions).isShown }
        click(R.id.chevron_right)
        waitUntil("instructions") { step(); currentDestination == R.id.instructionsFragment && currentFragment?.view != null }
        assertEquals("Leave with the neighbour if nobody answers.", text(R.id.text_instructions))
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("order screen again") { step(); currentDestination == R.id.orderDetailsFragment && currentFragment?.view != null }
        repeat(10) { step() }
        assertEquals("one map", 1, currentFragment!!.childFragmentManager.fragments.count { it.id == R.id.map_container })
        clickText("0/2")
        waitUntil("items") { step(); currentDestination == R.id.orderItemsFragment }
        clickText("Water 6x1.5L")
        waitUntil("item") { step(); currentDestination == R.id.orderItemInformationFragment }
        clickText("Six-pack of still water")
        waitUntil("description") { step(); currentDestination == R.id.descriptionOrderItemFragment && currentFragment?.view != null }
        assertEquals("Six-pack of still water", text(R.id.text_description))
    }

    @Test
    fun suspendReachesServer() {
        openPoint("1 First Street", R.id.orderDetailsFragment)
        act("ORD-101", "DELIVERY_ON_MOVE")
        clickButton(R.id.button_pause)
        waitUntil("suspended at the server") { step(); server.orderStatus("ORD-101") == "SUSPENDED" }
        assertEquals("SUSPENDED", lastAction("ORD-101").get("action").asString)
    }
}
