/*
 * Turns a local image file into a multipart request and sends it through HttpClient. Both public
 * upload methods funnel into one private builder and differ only by the thumb flag. Comment
 * updates go straight to HttpClient with no file.
 */
package com.dalmerio.mc.client.android.http

import com.dalmerio.mc.client.android.db.room.entities.AttachmentEntity
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.FileNotFoundException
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
    ): Single<AttachmentEntity> {
        // Building the part does not read the file yet, because asRequestBody reads only when the
        // body is written, so this line also runs for a missing file.
        val body: MultipartBody.Part = MultipartBody.Part.createFormData(
            FORM_DATA_NAME, file.name,
            file.asRequestBody(IMAGE_MEDIA_TYPE)
        )
        // A missing file sends nothing and returns a failing Single instead of a request.
        return if (file.exists()) httpClient.uploadImage(
            orderReference,
            comment,
            visualName,
            attachName,
            date,
            thumb,
            body
        )
        else Single.error(FileNotFoundException(file.path))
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
    ): Single<AttachmentEntity> {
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

    /**
     * Sends only the new comment for the given order reference and name; no file is involved.
     */
    fun updateComment(orderReference: String, name: String, comment: String): Single<AttachmentEntity> {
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
    ): Single<AttachmentEntity> {
        return uploadImage(orderReference, comment, visualName, attachName, date, file, true)
    }

    companion object {
        private val IMAGE_MEDIA_TYPE = "image/*".toMediaTypeOrNull()
        private const val FORM_DATA_NAME = "upfile"
    }
}
