/*
 * Data class: equality, hashing and copy use all four properties.
 */
package com.dalmerio.mc.client.android.db.room.entities

data class SignatureEntity (
    var signatureName: String,
    var signatureTime: String,
    var signatureBase64: String,
    var orderReference: String
)
