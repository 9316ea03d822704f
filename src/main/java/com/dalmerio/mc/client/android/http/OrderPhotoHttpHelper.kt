package com.dalmerio.mc.client.android.http

import com.dalmerio.mc.client.android.db.room.entities.AttachmentEntity
import f.b.n
import h.a0
import h.b0
import h.f0
import java.io.File
import java.util.Date

/**
 * Helper class for sending photo requests to backend
 */
class OrderPhotoHttpHelper(
    private val httpClient: HttpClient
) {

    private fun uploadImage(
        orderReference: String,
        comment: String,
        visualName: String,
        attachName: String,
        date: Date,
        file: File,
        thumb: Boolean
    ): n<AttachmentEntity> {
        // The multipart part is built under FORM_DATA_NAME with the file's own name, before the
        // existence check.
        val body: b0.c_2 = b0.c_2.c.c(
            FORM_DATA_NAME, file.name,
            f0.a_4.a(file, IMAGE_MEDIA_TYPE)
        )
        // A missing file sends nothing and returns n.f() instead of a request.
        return if (file.exists()) httpClient.uploadImage(
            orderReference,
            comment,
            visualName,
            attachName,
            date,
            thumb,
            body
        )
        else n.f()
    }

    /**
     * Upload full-size image from File
     */
    fun uploadFullImage(
        orderReference: String,
        comment: String,
        visualName: String,
        attachName: String,
        date: Date,
        file: File
    ): n<AttachmentEntity> {
        // Passes thumb as false; uploadThumbImage is the same call with true.
        return uploadImage(
            orderReference,
            comment,
            visualName,
            attachName,
            date,
            file,
            false
        )
    }

    fun updateComment(orderReference: String, name: String, comment: String): n<AttachmentEntity> {
        return httpClient.updateComment(orderReference, name, comment)
    }

    /**
     * Upload thumbnail image from File
     */
    fun uploadThumbImage(
        orderReference: String,
        comment: String,
        visualName: String,
        attachName: String,
        date: Date,
        file: File
    ): n<AttachmentEntity> {
        return uploadImage(orderReference, comment, visualName, attachName, date, file, true)
    }

    companion object {
        /**
         * Wildcard image type, so the part does not name a specific image format.
         */
        private val IMAGE_MEDIA_TYPE = a0.f.b("image/*")
        /**
         * Multipart field name that every uploaded image is sent under.
         */
        private const val FORM_DATA_NAME = "upfile"
    }
}
