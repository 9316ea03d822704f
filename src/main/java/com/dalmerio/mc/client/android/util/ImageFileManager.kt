/*
 * Handles image files for an Android client: it decodes, downscales and re-encodes images as JPEG
 * in place, copies files, checks a file's size against a megabyte threshold, builds storage
 * folders for an order, and starts camera or gallery activities. compressImage runs loadBitmap and
 * then scaleBitmap before overwriting the source file, and saveThumbnail overwrites its file the
 * same way. Read and write failures are passed to logError and not thrown, so callers see no error
 * apart from the log. The camera and picker requests use request codes 15 and 16, which the
 * calling fragment's result handling must match.
 */
package com.dalmerio.mc.client.android.util

import android.app.Activity
import android.app.Application
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.math.roundToInt

class ImageFileManager(
    private val application: Application
) {

    /**
     * Returns null when the file can't be opened or decoded. The options are left at their
     * defaults, so the full-size image is decoded.
     */
    private fun loadBitmap(file: File): Bitmap? = try {
        BitmapFactory.Options().run {
            FileInputStream(file).use { stream ->
                BitmapFactory.decodeStream(
                    stream,
                    null,
                    this
                )
            }
        }
    } catch (t: Throwable) {
        t.message?.let {
            logError(
                message = it,
                tag = logTag()
            )
        }
        null
    }

    private fun scaleBitmap(
        bitmap: Bitmap,
        newMaxSide: Float
    ): Bitmap {
        // Taking the smaller ratio makes the longer side equal newMaxSide and keeps the aspect
        // ratio. For example, 4000x3000 with 2000 gives min(0.5, 0.667) = 0.5, so the result is
        // 2000x1500. Images smaller than newMaxSide get a ratio above 1 and are enlarged.
        val scaleCoefficient = minOf(
            newMaxSide / bitmap.width,
            newMaxSide / bitmap.height
        )
        val newWidth = (bitmap.width * scaleCoefficient).roundToInt()
        val newHeight = (bitmap.height * scaleCoefficient).roundToInt()
        return Bitmap.createScaledBitmap(
            bitmap,
            newWidth,
            newHeight,
            true
        )
    }

    // Size is compared in whole megabytes (1048576 bytes each)
    fun isLargerThanMb(
        contentResolver: ContentResolver,
        uri: Uri?,
        currentFile: File,
        thresholdMb: Int
    ): Boolean = (
        ContentResolverUtils.getFileSize(
            contentResolver,
            uri
        ) ?: currentFile.length()
    ) / 1048576 >= thresholdMb

    /**
     * Errors are logged and not thrown. Opening dest truncates it, so a copy that fails partway
     * leaves dest partly written.
     */
    fun copyFile(
        src: File,
        dest: File
    ) {
        var inStream: FileInputStream? = null
        var outStream: FileOutputStream? = null
        try {
            inStream = FileInputStream(src)
            outStream = FileOutputStream(dest)
            org.apache.commons.io.IOUtils.copy(inStream, outStream)
        } catch (e: Exception) {
            e.message?.let {
                logError(
                    message = it,
                    tag = logTag()
                )
            }
        } finally {
            // Both streams are closed here whichever step failed. A null stream means that stream
            // was never opened.
            inStream?.close()
            outStream?.close()
        }
    }

    fun saveThumbnail(
        file: File,
        quality: Int,
        size: Int
    ) {
        val opt = BitmapFactory.Options()
            .apply { inPreferredConfig = Bitmap.Config.ARGB_8888 }
        // extractThumbnail scales and center-crops to a size x size square, so non-square images
        // lose their edges.
        val thumbnail = ThumbnailUtils.extractThumbnail(
            BitmapFactory.decodeFile(
                file.absolutePath,
                opt
            ),
            size,
            size
        )
        var outStream: FileOutputStream? = null
        try {
            // The original file is replaced by the thumbnail JPEG.
            outStream = FileOutputStream(file)
            thumbnail.compress(
                Bitmap.CompressFormat.JPEG,
                quality,
                outStream
            )
            outStream.flush()
        } catch (t: Throwable) {
            t.message?.let {
                logError(
                    message = it,
                    tag = logTag()
                )
            }
        } finally {
            outStream?.close()
        }
    }

    fun compressImage(
        file: File,
        qualityAndSize: Pair<Int, Int>
    ) {
        val quality = qualityAndSize.first
        // A size of 0 selects a default longest side of 2000 pixels. A negative size or quality
        // makes the call do nothing.
        val size = qualityAndSize.second.takeIf { it != 0 } ?: 2000
        if (size < 0 || quality < 0) return
        val bitmap = loadBitmap(file) ?: return
        var outStream: FileOutputStream? = null
        try {
            // Encoding into memory first means the file is opened, and so truncated, only after
            // compression has succeeded.
            val bytes = ByteArrayOutputStream()
            scaleBitmap(
                newMaxSide = size.toFloat(),
                bitmap = bitmap
            ).compress(
                Bitmap.CompressFormat.JPEG,
                quality,
                bytes
            )
            outStream = FileOutputStream(file)
            bytes.writeTo(outStream)
            outStream.flush()
        } catch (t: Throwable) {
            t.message?.let {
                logError(
                    message = it,
                    tag = logTag()
                )
            }
        } finally {
            outStream?.close()
        }
    }

    fun getStorageDir(
        orderReference: String,
        forAttachment: Boolean
    ): File =
        orderReference.replace(Regex("[^A-Za-z0-9]"), "").let {
            val root =
                if (Environment.isExternalStorageEmulated()) File(application.filesDir, "mx.file.data") else File(
                    Environment.getDataDirectory(),
                    "mx.file.data"
                )
            // mkdir creates one level only, so root must exist before the subfolders below are
            // made.
            root.mkdir()
            // Attachments go to root/reference/attachments. Otherwise every order shares
            // root/fail_reason and the reference is not used.
            val file = if (forAttachment) {
                File(root, it).apply { mkdir() }.run {
                    File(this, "attachments")
                }
            } else {
                File(root, "fail_reason")
            }

            file.apply { if (!exists()) mkdir() }
        }

    fun launchCamera(
        fragment: Fragment,
        photoFile: File
    ) {
        val context = fragment.context ?: return
        // The authority must match a FileProvider declared in the app manifest, or getUriForFile
        // throws.
        val photoURI = FileProvider.getUriForFile(
            context,
            "com.dalmerio.maxunits.maximus_scs",
            photoFile
        )
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // EXTRA_OUTPUT asks the camera app to write the full photo to photoFile instead of
            // returning a small bitmap.
            putExtra(
                MediaStore.EXTRA_OUTPUT,
                photoURI
            )
        }
        fragment.startActivityForResult(
            intent,
            15
        )
    }

    fun pickImage(
        fragment: Fragment,
        activity: Activity
    ) {
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        fragment.startActivityForResult(
            intent,
            16
        )
        // Sets this activity's own result to OK right away, before the picker has returned
        // anything.
        activity.setResult(Activity.RESULT_OK)
    }
}
