package com.dalmerio.mc.client.android.delivery

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.wifi.WifiManager
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalmerio.maxunits.maximus_scs.R
import com.squareup.picasso.PicassoProvider
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Order photos from the order screen's attachments: camera and gallery, comment, comment edit, delete, upload mode, leaving without a photo. */
@Config(qualifiers = "w411dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotosTest : OrderScreensTest() {

    /** As on a phone on a cellular network: Wi-Fi off, and Picasso's provider from the manifest, which Robolectric doesn't create. */
    @Before
    fun device() {
        @Suppress("DEPRECATION")
        app.getSystemService(WifiManager::class.java).isWifiEnabled = false
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.dalmerio.maxunits.maximus_scs.com.squareup.picasso")
    }

    private fun jpeg(file: File) = file.apply {
        outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** Logs in and opens ORD-101 from its run, then its attachments; with none yet, the photo screen opens at once. */
    private fun openPhotoScreen() {
        openFirstPoint(R.id.orderDetailsFragment)
        clickView(R.id.attach)
        at(R.id.confirmation_fragment)
    }

    /** Picks the source, answers the app's request as the camera or gallery app would, comments the photo and confirms. */
    private fun addPhoto(source: String, comment: String) {
        clickView(R.id.button_add_photo)
        clickText(source)
        val request = shadowOf(activity).nextStartedActivityForResult
        val result = if (source == "Camera") {
            // The camera writes to the file the app named through its FileProvider (files-path "mx.file.data/" as "mx_files").
            val output = request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
            jpeg(File(app.filesDir, "mx.file.data/" + output.path!!.removePrefix("/mx_files/")))
            null
        } else {
            assertEquals(Intent.ACTION_PICK, request.intent.action)
            Intent().setData(Uri.fromFile(jpeg(File(app.cacheDir, "picked"))))
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result)
        waitFor("photo shown") { it.id == R.id.button_remove_photo }
        (waitFor("comment") { it.id == R.id.edit_comment } as TextView).text = comment
        clickView(R.id.button_confirm)
        at(R.id.attachmentsFragment)
    }

    private fun atServer(comment: String) = server.attachments().singleOrNull { it.orderReference() == "ORD-101" && it.comment() == comment }

    @Test
    fun photosFromCameraAndGalleryAreUploadedCommentedEditedAndDeleted() {
        // The data file's account allows cellular uploads ("cellularNetworkAndWifi"): full images go off Wi-Fi too.
        openPhotoScreen()
        addPhoto("Camera", "Front door")
        await("camera photo at the server") { atServer("Front door")?.let { it.fullBytes() > 0 && it.thumbBytes() > 0 } == true }
        clickView(R.id.fab)
        at(R.id.confirmation_fragment)
        addPhoto("Gallery", "Parcel")
        await("gallery photo at the server") { atServer("Parcel")?.let { it.fullBytes() > 0 && it.thumbBytes() > 0 } == true }

        clickText("Front door")
        at(R.id.confirmation_fragment)
        (waitFor("comment") { it is TextView && it.text.toString() == "Front door" } as TextView).text = "Back door"
        clickView(R.id.button_confirm)
        at(R.id.attachmentsFragment)
        await("edited comment at the server") { atServer("Back door") != null && atServer("Front door") == null }
        waitFor("edited comment listed") { it is TextView && it.text == "Back door" }

        var row = waitFor("parcel row") { it is TextView && it.text == "Parcel" }
        while (row.parent !is RecyclerView) row = row.parent as View
        find(row) { it.id == R.id.v_attachment_delete_button }!!.performClick()
        await("photo deleted at the server") { atServer("Parcel") == null }
        await("photo gone from the list") { roots().none { v -> find(v) { it is TextView && it.text == "Parcel" } != null } }
        assertEquals(1, server.attachments().size)
    }

    @Test
    fun backFromThePhotoScreenWithoutAPhotoClosesTheEmptyList() {
        openPhotoScreen()
        activity.onBackPressedDispatcher.onBackPressed()
        at(R.id.orderDetailsFragment)
    }

    @Test
    fun aPhotoRemovedBeforeConfirmIsNeitherStoredNorUploaded() {
        openPhotoScreen()
        clickView(R.id.button_add_photo)
        clickText("Gallery")
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(jpeg(File(app.cacheDir, "picked")))))
        clickView(R.id.button_remove_photo)
        clickView(R.id.button_confirm)
        // Nothing attached: the empty list closes back to the order; a photo kept after it goes up as usual.
        at(R.id.orderDetailsFragment)
        clickView(R.id.attach)
        at(R.id.confirmation_fragment)
        addPhoto("Gallery", "Parcel")
        await("kept photo at the server") { atServer("Parcel") != null }
        assertEquals(listOf("Parcel"), stored { orderDao().getOrderRecordSync("ORD-101") }.attachments.map { it.comment })
        assertEquals(1, server.attachments().size)
    }

    @Test
    fun onWifiOnlyAccountsOffWifiOnlyTheThumbnailIsUploaded() {
        restartServer { account(it).getAsJsonObject("config").addProperty("attachmentUploadMode", "wifi") }
        openPhotoScreen()
        addPhoto("Gallery", "Parcel")
        // The full image would go before its thumbnail.
        await("thumbnail at the server") { atServer("Parcel")?.let { it.thumbBytes() > 0 } == true }
        assertEquals(0L, atServer("Parcel")!!.fullBytes())
    }
}
