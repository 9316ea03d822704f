/*
 * Maps a server attachment onto a database entity tied to an order the caller names.
 */
package com.dalmerio.mc.client.android.http.model

import com.dalmerio.mc.client.android.db.room.entities.AttachmentEntity

import java.util.Date

data class Attachment(
    var reference: String,
    var name: String,
    var visualName: String?,
    var urlThumbImage: String?,
    var urlFullImage: String?,
    var comment: String,
    var date: Date?,
    var photoIsUploaded: Boolean?
) {
    /**
     * The parameter becomes orderReference. The thumb URL is stored as thumbFileName with
     * isThumbUploaded false, and urlFullImage and photoIsUploaded are not kept.
     */
    fun toEntity(reference: String) = AttachmentEntity(
        orderReference = reference,
        name = name,
        visualName = visualName,
        comment = comment,
        date = date,
        isThumbUploaded = false,
        thumbFileName = urlThumbImage
    )
}
