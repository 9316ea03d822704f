/*
 * Picasso transformation that resizes an image to fit a bound while keeping its aspect ratio, and
 * is keyed by that bound for caching.
 */
package com.dalmerio.mc.client.android.util

import android.graphics.Bitmap
import com.squareup.picasso.Transformation

class ScaleBitmapTransform(private val maxWidth: Int, private val maxHeight: Int) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        var targetWidth: Int
        var targetHeight: Int

        // Landscape images fix the width and all others, square ones included, fix the height:
        // 2000x1000 with maxWidth 800 becomes 800x400.
        if (source.width > source.height) {
            targetWidth = maxWidth
            targetHeight = (targetWidth * (source.height.toDouble() / source.width)).toInt()
        } else {
            targetHeight = maxHeight
            targetWidth = (targetHeight * (source.width.toDouble() / source.height)).toInt()
        }

        val scaledBitmap = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false)

        // The source is recycled only when a new bitmap was made.
        if (scaledBitmap != source) {
            source.recycle()
        }
        return scaledBitmap
    }

    override fun key(): String {
        return maxWidth.toString() + "x" + maxHeight
    }
}
