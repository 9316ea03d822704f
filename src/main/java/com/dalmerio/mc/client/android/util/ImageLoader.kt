/*
 * Converts bitmaps to and from Base64 text. toBase64 inverts each pixel's red, green and blue in
 * place while keeping alpha, then encodes the result as PNG and then as Base64. decodeBase64 drops
 * any prefix up to the first comma before decoding the bytes into a Bitmap.
 */
package com.dalmerio.mc.client.android.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream

class ImageLoader {

    private fun encodePng(bitmap: Bitmap): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // PNG is lossless, so Android ignores the quality value of 100.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
    }

    private fun invertColors(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        // Reads all pixels row by row into one array, with stride equal to the width; setPixels
        // later needs a mutable bitmap.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        for (y in 0 until height) {
            var offset = y * width
            for (x in 0 until width) {
                val color = pixels[offset]
                // Subtracts each color channel from 255 and keeps alpha, so 0xFF102030 becomes
                // 0xFFEFDFCF.
                val alpha = color shr 24 and 0xFF
                val red = color shr 16 and 0xFF
                val green = color shr 8 and 0xFF
                val blue = color and 0xFF
                pixels[offset] =
                    (alpha shl 24) or ((255 - red) shl 16) or ((255 - green) shl 8) or (255 - blue)
                offset += 1
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    fun toBase64(bitmap: Bitmap) = encodePng(invertColors(bitmap))

    fun decodeBase64(base64Str: String): Bitmap {
        // indexOf returns -1 when there is no comma, so adding 1 starts at 0 and the whole string
        // is decoded; for a data URL only the text after the comma is kept.
        val imageDataBytes =
            Base64.decode(base64Str.substring(base64Str.indexOf(",") + 1), Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(imageDataBytes, 0, imageDataBytes.size)
    }
}
