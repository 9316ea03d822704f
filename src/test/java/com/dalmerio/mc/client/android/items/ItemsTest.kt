package com.dalmerio.mc.client.android.items

import android.Manifest
import android.hardware.Camera
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.AppTest
import com.dalmerio.mc.client.android.db.room.entities.OrderItemEntity
import com.dalmerio.mc.client.android.http.model.OrderItemStatus
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan.BaseScanFragment
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan.core.camera.CameraSource
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.symbol.emdk.barcode.Scanner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** Items of an arrived order: the list, scanning, driver-added items and one item's details. */
@Config(qualifiers = "w411dp-h2000dp")
class ItemsTest : AppTest() {

    private val sounds = mutableListOf<ShadowMediaPlayer>()

    /** The device plays the app's sounds (each 100 ms long) and keeps a list of what it was given. */
    @Before
    fun recordSounds() {
        // Sets the same 100 ms info as AppTest.startServer, so every sound resource can be
        // prepared and played.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        // Each player the app creates is appended as it is made, so the last entry is the most
        // recent sound.
        ShadowMediaPlayer.setCreateListener { _, shadow -> sounds += shadow }
    }

    /**
     * Throws if the app has played nothing yet in this test.
     */
    private fun lastSound() = sounds.last().sourceResId

    /**
     * Each round also advances the main looper's clock by 100 ms, so the screens' delayed posts
     * run while the wait lasts.
     */
    private fun await(what: String, condition: () -> Boolean) =
        waitUntil(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition() }

    /**
     * Lists the showing dialog first, so a match inside the dialog wins over one in the window
     * beneath. The window's decor view covers the whole activity, not only the current fragment.
     */
    private fun roots(): List<View> =
        listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, activity.window.decorView)

    /**
     * Collects every shown match, depth first with a parent before its children. A hidden parent
     * makes all its descendants report isShown false, so a hidden subtree adds nothing.
     */
    private fun all(v: View, match: (View) -> Boolean): List<View> =
        (if (v.isShown && match(v)) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it), match) } } ?: emptyList())

    private fun waitFor(what: String, match: (View) -> Boolean): View {
        await(what) { roots().any { all(it, match).isNotEmpty() } }
        // After the wait, returns the first match of the first root that has one.
        return roots().firstNotNullOf { all(it, match).firstOrNull() }
    }

    /**
     * Unlike the text search in OrderScreensTest, the text must match exactly, so "Bread" does not
     * match "Bread roll". The loop climbs to the nearest clickable ancestor, for example a list
     * row whose label itself takes no clicks.
     */
    private fun clickText(text: String) {
        var v: View? = waitFor(text) { it is TextView && it.text.toString() == text }
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        idle()
    }

    /**
     * Clicks the first shown view with the id, enabled or not.
     */
    private fun clickView(id: Int) {
        waitFor("view $id") { it.id == id }.performClick()
        idle()
    }

    /**
     * The view must be a TextView; it is found anywhere in the window, so footer and toolbar texts
     * work too.
     */
    private fun shownText(id: Int) = (waitFor("view $id") { it.id == id } as TextView).text.toString()

    /** The names in the item list, as shown. */
    private fun names() = all(activity.window.decorView) { it.id == R.id.order_item_name }.map { (it as TextView).text.toString() }

    /**
     * Matches only item-name labels, then climbs to the clickable row holding them; callers find
     * the row's checkbox or cost inside it.
     */
    private fun row(name: String): View {
        var v = waitFor(name) { it.id == R.id.order_item_name && (it as TextView).text == name }
        while (!v.isClickable) v = v.parent as View
        return v
    }

    /**
     * Several included fields reuse the same inner edit id, so the include's id picks the field
     * and the inner id picks its editor, within the current fragment's view.
     */
    private fun field(include: Int, edit: Int) = view<View>(include).findViewById<TextView>(edit)

    /**
     * Opens a fresh database connection on every call, so each read sees what the app has
     * committed by then.
     */
    private fun items(): List<OrderItemEntity> = stored { orderItemDao().getAllOrderItemsSync() }.filter { it.orderReference == "ORD-101" }

    /**
     * Fails if no item, or more than one item, has the name.
     */
    private fun item(name: String) = items().single { it.name == name }

    /** Serves the data file with ORD-101 arrived and the demo account's settings changed. */
    private fun serve(vararg config: Pair<String, String>) {
        // Reloads the server's data file and changes it before the app starts, so login downloads
        // the changed run.
        restartServer { data ->
            val account = account(data)
            // addProperty replaces a key already in the config, so each pair overrides the file's
            // value.
            config.forEach { (key, value) -> account.getAsJsonObject("config").addProperty(key, value) }
            // The order of the second route point of the first driver's first run is set to
            // DELIVERY_ARRIVED, so opening that point leads to the delivery screen.
            account.getAsJsonArray("drivers")[0].asJsonObject.getAsJsonArray("runs")[0].asJsonObject.getAsJsonArray("routePoints")[1]
                .asJsonObject.getAsJsonArray("allocations")[0].asJsonObject.getAsJsonObject("order").addProperty("status", "DELIVERY_ARRIVED")
        }
    }

    /** Logs in and opens the items of arrived ORD-101 (water 2 × 3.5, bread 1 × 1.2) from its delivery screen. */
    private fun openItems(vararg config: Pair<String, String>) {
        serve(*config)
        login()
        clickText("08:00 - 12:15")
        await("run details") { currentDestination == R.id.runDetailsFragment }
        clickText("1 First Street, Sample City")
        await("delivery screen") { currentDestination == R.id.deliveryFragment && currentFragment?.view != null }
        clickView(R.id.items_container)
        // Both items listed means the list has loaded; the tests' totals come from water 2 × 3.5 =
        // 7.0 and bread 1 × 1.2 = 1.2.
        await("items") { currentDestination == R.id.orderItemsFragment && names().size == 2 }
    }

    private fun openScanner() {
        clickView(R.id.footer_btn_scan)
        // The let runs only once the fragment has a view, since view() requires one. Two children
        // in the scan list mirror the two items.
        await("scanner") { currentDestination == R.id.scanFragment && currentFragment?.view?.let { view<ViewGroup>(R.id.scan_items_list_items).childCount == 2 } == true }
    }

    /** The Zebra scanner's trigger, pulled with the code in front of it. */
    private fun zebraScan(code: String) {
        // Retried on each wait round until Scanner.scan returns true, that is, until the app has a
        // scanner reading.
        await("scanner reading") { Scanner.scan(code) }
        await("scan shown") { view<View>(R.id.scan_layout_after_info).isShown }
    }

    /**
     * Reads the private camera field of the scan fragment's camera source by reflection; it stays
     * null until the camera is opened.
     */
    private fun camera(): Camera? = CameraSource::class.java.getDeclaredField("camera")
        .apply { isAccessible = true }.get((currentFragment as BaseScanFragment).cameraSource) as Camera?

    /** A 640×480 preview frame (NV21) showing the code, handed to the camera's preview callback. */
    private fun showToCamera(code: String) {
        await("camera running") { camera() != null }
        val camera = shadowOf(camera())
        // The frame is a buffer the app handed to the camera, so the preview callback decodes the
        // data the app expects.
        val frame = camera.addedCallbackBuffers.first()
        // NV21 stores 640 × 480 luma bytes first; 255 makes the whole picture white.
        frame.fill(255.toByte(), 0, 640 * 480)
        // The rest is interleaved chroma; 128 means no colour.
        frame.fill(128.toByte(), 640 * 480, frame.size)
        // The 560 × 300 barcode image is placed at x 40 and y 90, which centres it: 40 + 560 + 40
        // = 640 and 90 + 300 + 90 = 480.
        val bars = MultiFormatWriter().encode(code, BarcodeFormat.EAN_13, 560, 300)
        // Each dark module becomes a black luma byte at row y + 90 and column x + 40 of the frame.
        for (y in 0 until bars.height) for (x in 0 until bars.width) if (bars[x, y]) frame[(y + 90) * 640 + x + 40] = 0
        camera.invokePreviewCallback(frame)
        await("scan shown") { view<View>(R.id.scan_layout_after_info).isShown }
    }

    @Test
    fun itemsAreCheckedUncheckedAndCheckedAllWithTheirTotal() {
        openItems()
        assertTrue(view<View>(R.id.toolbar_items_image_plus).isShown)
        assertEquals("0.0", shownText(R.id.footer_text_cost))
        row("Water 6x1.5L").findViewById<CheckBox>(R.id.order_item_checkbox).performClick()
        // Checking sets the actual quantity to the ordered 2, so the total becomes 2 × 3.5 = 7.0.
        await("water checked") { item("Water 6x1.5L").status == OrderItemStatus.CHECKED && shownText(R.id.footer_text_cost) == "7.0" }
        assertEquals(2, item("Water 6x1.5L").actualQuantity)
        row("Water 6x1.5L").findViewById<CheckBox>(R.id.order_item_checkbox).performClick()
        await("water unchecked") { item("Water 6x1.5L").status == OrderItemStatus.NOT_CHECKED && shownText(R.id.footer_text_cost) == "0.0" }
        assertEquals(0, item("Water 6x1.5L").actualQuantity)
        clickView(R.id.footer_text_check_all)
        // Check all gives 7.0 + 1 × 1.2 = 8.2.
        await("all checked") { items().all { it.status == OrderItemStatus.CHECKED } && shownText(R.id.footer_text_cost) == "8.2" }
        assertEquals(listOf(2, 1), items().map { it.actualQuantity })
    }

    @Test
    fun searchAndHideCheckedNarrowTheList() {
        openItems()
        row("Bread").findViewById<CheckBox>(R.id.order_item_checkbox).performClick()
        // The search hint counts checked items against all items: one of two.
        await("bread checked") { view<TextView>(R.id.toolbar_items_edit_text_search).hint == "1/2" }
        clickView(R.id.toolbar_items_image_hide_all)
        // The hide button toggles; the second click brings the checked bread back.
        await("checked hidden") { names() == listOf("Water 6x1.5L") }
        clickView(R.id.toolbar_items_image_hide_all)
        await("all shown") { names().size == 2 }
        clickView(R.id.toolbar_items_image_search)
        type(R.id.toolbar_items_edit_text_search, "BRE")
        // Lower-case "bread" is found by typing "BRE", so the search ignores case.
        await("search result") { names() == listOf("Bread") }
    }

    @Test
    fun accountWithoutPricesOrDriverItemsShowsNoTotalsAndOffersNoAdding() {
        // Both settings are off, so the plus button, the footer total and the per-row costs are
        // all absent.
        openItems("mobile.maxunites.prices.enabled" to "false", "allowDriverToAddOrderItems" to "false")
        assertFalse(view<View>(R.id.toolbar_items_image_plus).isShown)
        assertFalse(view<View>(R.id.footer_text_cost).isShown)
        assertTrue(all(activity.window.decorView) { it.id == R.id.order_item_cost }.isEmpty())
    }

    @Test
    fun uncheckAllAsksForTheCameraThenOpensTheScanner() {
        openItems()
        // With the camera denied, the scan button only asks for the permission and stays on the
        // list; openScanner then taps it again after the grant.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        clickView(R.id.footer_btn_scan)
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.CAMERA))
        assertEquals(R.id.orderItemsFragment, currentDestination)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        openScanner()
    }

    @Test
    fun cameraScanOfAnItemCodeRaisesItsQuantityWithTheCheckSound() {
        // A back camera is added before launch so the scanner finds one to open.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        openItems()
        openScanner()
        val preview = view<ViewGroup>(R.id.firePreview).getChildAt(0) as SurfaceView
        // The fake holder's callbacks are called by hand with the preview's holder, so the camera
        // source sees a surface and opens the camera.
        shadowOf(preview).fakeSurfaceHolder.callbacks.toList().forEach { it.surfaceCreated(preview.holder) }
        showToCamera("4006381333931")
        assertEquals("Water 6x1.5L", text(R.id.scan_text_success_item_name))
        // One scan counts one unit of the two ordered.
        await("water counted") { item("Water 6x1.5L").actualQuantity == 1 }
        assertEquals(R.raw.check, lastSound())
    }

    @Test
    fun zebraScanCountsAnItemThenSaysAlreadyCheckedAndNotFoundWithTheirSounds() {
        ShadowBuild.setManufacturer("Zebra Technologies")
        openItems()
        openScanner()
        assertTrue(view<View>(R.id.zebra_scan_layout).isShown)
        // Bread has one unit ordered, so a single scan checks it fully.
        zebraScan("5901234123457")
        assertEquals("Bread", text(R.id.scan_text_success_item_name))
        await("bread checked") { item("Bread").let { it.actualQuantity == 1 && it.status == OrderItemStatus.CHECKED } }
        assertEquals(R.raw.check_zebra, lastSound())
        // A second scan of bread is refused with the error sound and leaves the quantity at 1, as
        // does a code matching no item.
        zebraScan("5901234123457")
        assertEquals(app.getString(R.string.item_already_checked), text(R.id.scan_text_success_item_name))
        assertEquals(R.raw.error_zebra, lastSound())
        zebraScan("0000000000000")
        assertEquals(app.getString(R.string.item_not_found), text(R.id.scan_text_success_item_name))
        assertEquals(R.raw.error_zebra, lastSound())
        assertEquals(1, item("Bread").actualQuantity)
    }

    @Test
    fun driverAddsAnItemWithAScannedBarcodeAndItsTotal() {
        ShadowBuild.setManufacturer("Zebra Technologies")
        openItems()
        clickView(R.id.toolbar_items_image_plus)
        await("new item") { currentDestination == R.id.newOrderItemFragment && view<View>(R.id.footer).isShown }
        clickView(R.id.v_barcode_btn_add)
        await("barcode scanner") { currentDestination == R.id.scanFieldFragment && currentFragment?.view != null }
        // The scanned code returns to the new-item form and fills its barcode field.
        zebraScan("4000000000006")
        await("barcode filled") {
            currentDestination == R.id.newOrderItemFragment && view<View>(R.id.footer).isShown &&
                field(R.id.create_item_field_barcode, R.id.v_barcode_edit_text).text.toString() == "4000000000006"
        }
        field(R.id.create_item_field_name, R.id.v_string_edit_text).text = "Eggs"
        field(R.id.create_item_field_id, R.id.v_string_edit_text).text = "SKU-900"
        field(R.id.create_item_field_quantity, R.id.v_int_edit_text).text = "3"
        field(R.id.create_item_field_cost_per_unit, R.id.v_double_edit_text).text = "2.5"
        field(R.id.create_item_field_description, R.id.v_multistring_edit_text).text = "Dozen"
        // Focus moves into quantity and then on to description, as a driver leaving the fields
        // would, before the total 3 × 2.5 = 7.5 is awaited.
        field(R.id.create_item_field_quantity, R.id.v_int_edit_text).requestFocus()
        field(R.id.create_item_field_description, R.id.v_multistring_edit_text).requestFocus()
        await("total") { text(R.id.footer_text_cost) == "7.5" }
        clickView(R.id.footer_button_save)
        await("item listed") { currentDestination == R.id.orderItemsFragment && "Eggs" in names() }
        val eggs = item("Eggs")
        // A driver-added item is stored with actual quantity equal to its quantity, and total = 3
        // × 2.5.
        assertEquals(OrderItemStatus.ADDED_BY_DRIVER, eggs.status)
        assertEquals(listOf("SKU-900", "4000000000006", "Dozen"), listOf(eggs.externalId, eggs.barcode, eggs.description))
        assertEquals(listOf(3, 3), listOf(eggs.quantity, eggs.actualQuantity))
        assertEquals(listOf(2.5, 7.5), listOf(eggs.costPerUnit, eggs.totalCost))
    }

    @Test
    fun driverItemIsEditedAndDeletedAfterAsking() {
        openItems()
        clickView(R.id.toolbar_items_image_plus)
        await("new item") { currentDestination == R.id.newOrderItemFragment && view<View>(R.id.footer).isShown }
        field(R.id.create_item_field_name, R.id.v_string_edit_text).text = "Eggs 10%"
        field(R.id.create_item_field_barcode, R.id.v_barcode_edit_text).text = "4000000000006"
        field(R.id.create_item_field_quantity, R.id.v_int_edit_text).text = "3"
        field(R.id.create_item_field_cost_per_unit, R.id.v_double_edit_text).text = "2.5"
        clickView(R.id.footer_button_save)
        row("Eggs 10%").performClick()
        await("item opened") { currentDestination == R.id.newOrderItemFragment && field(R.id.create_item_field_quantity, R.id.v_int_edit_text).text.toString() == "3" }
        field(R.id.create_item_field_quantity, R.id.v_int_edit_text).text = "4"
        clickView(R.id.footer_button_save)
        // Raising the quantity to 4 recomputes the total as 4 × 2.5 = 10.0, both stored and on the
        // row.
        await("item edited") { currentDestination == R.id.orderItemsFragment && items().any { it.name == "Eggs 10%" && it.quantity == 4 } }
        assertEquals(10.0, item("Eggs 10%").totalCost!!, 0.001)
        await("new total shown") { (row("Eggs 10%").findViewById<TextView>(R.id.order_item_cost)).text == "10.0" }
        row("Eggs 10%").performClick()
        await("item opened") { currentDestination == R.id.newOrderItemFragment && field(R.id.create_item_field_quantity, R.id.v_int_edit_text).text.toString() == "4" }
        clickView(R.id.footer_button_delete)
        // Cancel keeps the item and the screen; only the second question's Delete removes it.
        clickText(app.getString(R.string.cancel))
        assertEquals(R.id.newOrderItemFragment, currentDestination)
        clickView(R.id.footer_button_delete)
        waitFor("delete question") { it is TextView && it.text.toString() == "Delete the item Eggs 10%?" }
        clickText(app.getString(R.string.delete))
        await("item deleted") { currentDestination == R.id.orderItemsFragment && items().none { it.name == "Eggs 10%" } && "Eggs 10%" !in names() }
    }

    @Test
    fun itemQuantityGoesDownAndUpThenIsRejectedWithASessionReasonAndReset() {
        openItems()
        row("Water 6x1.5L").performClick()
        val quantity = { field(R.id.show_item_actual_quantity, R.id.v_string_edit_text).text.toString() }
        await("item details") { currentDestination == R.id.orderItemInformationFragment && currentFragment?.view != null && quantity() == "2" }
        // Minus, plus and minus again leave 1 of the ordered 2, so the action asks for a reason.
        clickView(R.id.btn_minus)
        await("one less") { quantity() == "1" }
        clickView(R.id.btn_plus)
        await("one more") { quantity() == "2" }
        clickView(R.id.btn_minus)
        await("one less") { quantity() == "1" }
        clickView(R.id.footer_btn_action)
        await("reasons") { currentDestination == R.id.itemFailReasonFragment }
        // Waiting for another reason first ensures the reason list has loaded before Damaged is
        // clicked.
        waitFor("Missing") { it is TextView && it.text == "Missing" }
        clickText("Damaged")
        await("confirmation") { currentDestination == R.id.confirmation_fragment && currentFragment?.view != null }
        clickView(R.id.button_confirm)
        await("back on the list") { currentDestination == R.id.orderItemsFragment }
        val water = item("Water 6x1.5L")
        assertEquals("Damaged", water.failReason)
        assertEquals(1, water.actualQuantity)
        // One unit out of two with a reason is stored as partially checked.
        assertEquals(OrderItemStatus.PARTIALLY_CHECKED, water.status)
        row("Water 6x1.5L").performClick()
        await("rejected item") { currentDestination == R.id.orderItemInformationFragment && currentFragment?.view != null }
        assertEquals("Damaged", shownText(R.id.item_failreason_value))
        // Reset clears the reason and returns the item to 0 units, not checked.
        clickView(R.id.footer_btn_cancel)
        clickText(app.getString(R.string.reset))
        await("reset") { item("Water 6x1.5L").failReason == null }
        assertEquals(OrderItemStatus.NOT_CHECKED, item("Water 6x1.5L").status)
        assertEquals(0, item("Water 6x1.5L").actualQuantity)
        assertFalse(view<View>(R.id.item_layout_failreason).isShown)
    }

    @Test
    fun typedQuantityBelowTheOrderedIsStoredWhenApplied() {
        openItems()
        row("Water 6x1.5L").performClick()
        val quantity = { field(R.id.show_item_actual_quantity, R.id.v_string_edit_text) }
        await("item details") { currentDestination == R.id.orderItemInformationFragment && currentFragment?.view != null && quantity().text.toString() == "2" }
        quantity().run { requestFocus(); text = "1" }
        clickView(R.id.footer_btn_action)
        // The typed 1 is already stored as partially checked by the time the reason screen opens,
        // before any reason is picked.
        await("reasons") { currentDestination == R.id.itemFailReasonFragment && item("Water 6x1.5L").status == OrderItemStatus.PARTIALLY_CHECKED }
        assertEquals(1, item("Water 6x1.5L").actualQuantity)
    }
}
