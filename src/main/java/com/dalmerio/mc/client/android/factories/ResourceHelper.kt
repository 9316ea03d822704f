/*
 * Wraps a Context so callers can resolve colors, drawables and strings by resource id, and wrap
 * bitmaps, without holding the Context themselves.
 */
package com.dalmerio.mc.client.android.factories

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

class ResourceHelper(
    private val context: Context
) {
    fun getColor(@ColorRes id: Int): Int {
        return ContextCompat.getColor(context, id)
    }

    fun getDrawable(@DrawableRes id: Int): Drawable? {
        // AppCompat resolves vector and themed drawables. The result is null if nothing loads.
        return AppCompatResources.getDrawable(context, id)
    }

    fun getString(@StringRes string: Int): String =
        context.resources.getString(string)

    /**
     * Passing the resources lets the drawable scale by screen density.
     */
    fun bitmapToDrawable(bitmap: Bitmap): Drawable = BitmapDrawable(context.resources, bitmap)
}
