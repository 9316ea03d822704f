/*
 * Robolectric tests for the delivery screen of order ORD-101, which the stub server marks as
 * arrived before login. Each test drives the screens: it fills in attributes, signs, fails the
 * order with a reason and a gallery photo, and completes through the dialog that asks about
 * unfilled items. It then checks the JSON action the server recorded (found by sent), the order's
 * status on the server, and the attributes held by the app's database and by the view model.
 * openDelivery must run first, and accountConfig, when a test uses it, runs before openDelivery.
 */
package com.dalmerio.mc.client.android.delivery

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.db.room.entities.AttributeEntity
import com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery.DeliveryFragment
import com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery.DeliveryViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Delivering, signing, failing one order and its photos, from the delivery screen of an arrived order. */
@Config(qualifiers = "w411dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeliveryTest : OrderScreensTest() {

    /**
     * This waits for a view with this id and casts it without a check. A wrong T fails with a
     * ClassCastException where the view is used.
     */
    private fun <T : View> shown(id: Int): T = @Suppress("UNCHECKED_CAST") (waitFor("view $id") { it.id == id } as T)

    /**
     * All allocations on all route points of all runs are searched, and a point without
     * allocations counts as empty. first throws if no order has the reference.
     */
    private fun order(runs: JsonArray, reference: String): JsonObject = runs.flatMap { it.asJsonObject.getAsJsonArray("routePoints") }
        .flatMap { it.asJsonObject.getAsJsonArray("allocations") ?: JsonArray() }
        .map { it.asJsonObject.getAsJsonObject("order") }.first { it.get("reference").asString == reference }

    /** Serves the data file with one setting of the demo account changed. */
    private fun accountConfig(key: String, value: String) {
        restartServer { account(it).getAsJsonObject("config").addProperty(key, value) }
    }

    /** Logs in with ORD-101 arrived (as the server holds it) and opens it from its run: the delivery screen. */
    private fun openDelivery() {
        // The status is changed on the server before login, so the app loads the order as already
        // arrived.
        server.changeRuns("driver") { runs -> order(runs, "ORD-101").addProperty("status", "DELIVERY_ARRIVED") }
        openFirstPoint(R.id.deliveryFragment)
        // The boolean attribute's checkbox is used as the sign that the attribute list has been
        // drawn.
        waitFor("attributes") { it.id == R.id.attrBoolCheckboxValue }
    }

    /** Complete; the unfilled-items question is answered "Complete". */
    private fun complete() {
        clickView(R.id.button_action)
        // This polls until a dialog is showing that contains the unfilled-items question.
        await("unfilled items question") { dialog?.let { find(it) { v -> v is TextView && v.text == app.getString(R.string.leave_with_unfilled_items) } } != null }
        find(dialog!!) { it.id == R.id.button_action }!!.performClick()
        idle()
    }

    /**
     * Returns the latest matching action the server received, or null if there is none.
     */
    private fun sent(action: String): JsonObject? = server.actions().lastOrNull {
        it.get("orderReference").asString == "ORD-101" && it.get("action").asString == action
    }

    private fun sign(name: String) {
        val pad = shown<View>(R.id.signatureView)
        // Down, move and up events along the diagonal from (10,10) through (60,60) to (90,90) make
        // one stroke.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 90f)) {
            pad.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, x, 0))
        }
        // The name is set after drawing. An empty name is used to test that saving is refused.
        shown<TextView>(R.id.edit_username).text = name
        clickView(R.id.button_action)
    }

    private fun image(name: String): File = File(app.cacheDir, name).apply {
        // A real 64×48 JPEG is written, so the app can decode the picked file.
        outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** Answers the photo-source dialog with the gallery, which hands back a picture file. */
    private fun addPhotoFromGallery() {
        clickView(R.id.button_add_photo)
        clickText("Gallery")
        val request = shadowOf(activity).peekNextStartedActivityForResult()
        assertEquals(Intent.ACTION_PICK, request.intent.action)
        // The result carries a file URI, delivered to the activity as the gallery's answer to the
        // intercepted request.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image("picked"))))
        waitFor("photo shown") { it.id == R.id.button_remove_photo }
    }

    /** The order's attributes as the delivery screen's view model holds them: its latest load from the database. */
    private fun heldAttributes(): List<AttributeEntity> {
        val fragment = currentFragment as DeliveryFragment
        // With the fragment as owner and its own factory, the provider returns the view model
        // instance the fragment already holds.
        return ViewModelProvider(fragment, fragment.viewModelFactory)[DeliveryViewModel::class.java]
            .attributeUiModels.value.orEmpty().map { it.attribute.entity }
    }

    /** The order's attribute values as the app's database holds them. */
    private fun storedAttributes(): Map<String, String?> =
        stored { attributeDao().getAllAttributesSync() }.filter { it.orderReference == "ORD-101" }.associate { it.name to it.value }

    @Test
    fun deliverSendsDoneWithAttributesCostAndItemsThenGoesBackToTheRun() {
        openDelivery()
        // The first entity loaded is kept so that a reload can be detected by identity.
        val loaded = heldAttributes().first()
        shown<TextView>(R.id.v_string_edit_text).text = "South"
        shown<CheckBox>(R.id.attrBoolCheckboxValue).isChecked = true
        shown<TextView>(R.id.vDateEditText).apply { text = "01/02/2024 12:30"; dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)) }
        shown<TextView>(R.id.vMultistringEditText).text = "Gate code 12"
        // The app saves attribute edits after a pause; a driver's next field comes later than that.
        val entered = mapOf("district" to "South", "leftAtDoor" to "true", "deliveredAt" to "01/02/2024 12:30", "notes" to "Gate code 12")
        // This polls until the stored values for ORD-101 equal exactly these four.
        await("attribute edits saved") { storedAttributes() == entered }
        // The actual cost is not an attribute. It arrives as factCost in the DONE action.
        shown<TextView>(R.id.actual_cost).text = "20.5"
        // !== requires a new object, so it passes only after the view model has loaded the saved
        // values again, not on its first list.
        await("edits loaded back") { heldAttributes().let { held -> held.first() !== loaded && held.associate { it.name to it.value } == entered } }
        complete()
        await("DONE at the server") { sent("DONE") != null }
        val done = sent("DONE")!!
        // A name with no value maps to null.
        val values = done.getAsJsonArray("attributes").associate { it.asJsonObject.get("name").asString to it.asJsonObject.get("value")?.asString }
        assertEquals("South", values["district"])
        assertEquals("true", values["leftAtDoor"])
        assertEquals("Gate code 12", values["notes"])
        assertEquals("01/02/2024 12:30", values["deliveredAt"])
        assertEquals(20.5, done.get("factCost").asDouble, 0.001)
        assertEquals(2, done.getAsJsonArray("items").size())
        assertEquals("CLOSED", server.orderStatus("ORD-101"))
        // After completion the app is back on the run details screen.
        at(R.id.runDetailsFragment)
    }

    @Test
    fun signatureNeedsDrawingAndNameAndIsSentWithDone() {
        openDelivery()
        clickView(R.id.signature)
        at(R.id.signatureFragment)
        // Saving with nothing drawn is refused with the empty-signature toast.
        clickView(R.id.button_action)
        assertEquals(app.getString(R.string.empty_signature), ShadowToast.getTextOfLatestToast())
        // Saving a drawing with an empty name is refused with the empty-username toast.
        sign("")
        assertEquals(app.getString(R.string.fail_username_is_empty), ShadowToast.getTextOfLatestToast())
        sign("Jane Sample")
        at(R.id.deliveryFragment)
        waitFor("signer shown") { it is TextView && it.text == "Jane Sample" }
        complete()
        await("DONE at the server") { sent("DONE") != null }
        val parameters = sent("DONE")!!.getAsJsonObject("parameters")
        assertEquals("Jane Sample", parameters.get("signatureName").asString)
        assertTrue(parameters.get("signatureBase64").asString.length > 100)
    }

    @Test
    fun anAttributeEditedRightBeforeSigningIsSavedWithoutACrashAndCompleteStaysEnabled() {
        // What the main thread leaves uncaught kills the app on a phone; Robolectric only prints it.
        val crashes = mutableListOf<Throwable>()
        // The handler goes on the test's own thread, where main-thread work runs, and the finally
        // block removes it again.
        val main = Thread.currentThread().apply { setUncaughtExceptionHandler { _, e -> crashes += e } }
        try {
            openDelivery()
            shown<TextView>(R.id.v_string_edit_text).text = "South"
            // At once, the looper's clock standing still: the edit's save pause ends on the signature screen.
            click(R.id.signature)
            at(R.id.signatureFragment)
            // The save must land while the signature screen is shown.
            await("edit saved") { storedAttributes()["district"] == "South" }
            sign("Jane Sample")
            at(R.id.deliveryFragment)
            // The complete button must still be enabled after returning from the signature screen.
            assertTrue(shown<View>(R.id.button_action).isEnabled)
        } finally {
            main.uncaughtExceptionHandler = null
        }
        // The crashes are compared only after the handler has been reset, so a failure here still
        // leaves the thread as it was.
        assertEquals(listOf<Throwable>(), crashes)
    }

    @Test
    fun completingWithoutSignatureIsRefusedWhenTheAccountAsksForOne() {
        accountConfig("blockCompletingWithoutSignature", "true")
        openDelivery()
        clickView(R.id.button_action)
        waitFor("signature warning") { it is TextView && it.text == app.getString(R.string.fail_signature_is_empty) }
        // The sleep and the idle give the app time to send DONE if it would. Neither the action
        // nor a status change may appear.
        Thread.sleep(500)
        idle()
        assertEquals(null, sent("DONE"))
        assertEquals("DELIVERY_ARRIVED", server.orderStatus("ORD-101"))
        // The warning dialog is dismissed before going on to the signature screen.
        ShadowDialog.getLatestDialog().dismiss()
        clickView(R.id.signature)
        at(R.id.signatureFragment)
        sign("Jane Sample")
        at(R.id.deliveryFragment)
        waitFor("signer shown") { it is TextView && it.text == "Jane Sample" }
        complete()
        await("DONE at the server once signed") { sent("DONE") != null }
    }

    @Test
    fun failOrderSendsFailedWithReasonCommentAndPhotoThenGoesBackToTheRun() {
        openDelivery()
        clickView(R.id.button_cancel)
        // The reason is chosen by its text. The same text is expected as abort-stop-code in the
        // FAILED parameters.
        clickText("Address not found")
        at(R.id.confirmation_fragment)
        addPhotoFromGallery()
        shown<TextView>(R.id.edit_comment).text = "No such house"
        clickView(R.id.button_confirm)
        waitFor("rejected") { it is TextView && it.text == app.getString(R.string.order_rejected) }
        await("FAILED at the server") { sent("FAILED") != null }
        val parameters = sent("FAILED")!!.getAsJsonObject("parameters")
        assertEquals("Address not found", parameters.get("abort-stop-code").asString)
        assertEquals("No such house", parameters.get("comment").asString)
        assertEquals("FAILED", server.orderStatus("ORD-101"))
        // The gallery photo must reach the server with both its full image and its thumbnail.
        await("photo at the server") { server.attachments().any { it.orderReference() == "ORD-101" && it.fullBytes() > 0 && it.thumbBytes() > 0 } }
        await("back on the run") { currentDestination == R.id.runDetailsFragment }
    }
}
