/*
 * Lets the user draw a signature by finger and can show a saved one beneath the strokes. Touches
 * extend one Path that onDraw paints over an optional bitmap, which loadSignature decodes from
 * Base64 and onSizeChanged rescales to the view. getSignAsBase64 renders the whole view, image and
 * strokes together, into a new bitmap and encodes it.
 */
package com.dalmerio.mc.client.android.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.dalmerio.mc.client.android.util.ImageLoader
import com.dalmerio.mc.client.android.util.logTag
import com.dalmerio.mc.client.android.util.logTrace

class SignatureView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {

    private var signatureBitmap: Bitmap? = null

    /**
     * Called with false after clear and with true on every touch-down and every signature load, so
     * it must be assigned before any of these run.
     */
    lateinit var listener: ((isClearedAction: Boolean) -> Unit)
    private var isCleared: Boolean = false
        set(value) {
            listener(!value)
            field = value
        }

    private val strokePaint: Paint = Paint().apply {
        color = Color.WHITE
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeWidth = 5f
    }

    private val path: Path = Path()

    /**
     * Copies the stroke settings; setting flags drops the copied anti-alias flag, and the SRC_ATOP
     * filter turns every non-transparent pixel of the loaded bitmap white while keeping its alpha.
     */
    private val bitmapPaint: Paint = Paint(strokePaint).apply {
        flags = Paint.DITHER_FLAG
        colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    private val encoder = ImageLoader()

    fun clear() {
        isCleared = true
        path.reset()
        signatureBitmap = null
        invalidate()
    }

    /**
     * Only the drawn path counts, so a loaded signature with no new strokes still reports empty.
     */
    fun isEmpty(): Boolean = path.isEmpty

    fun loadSignature(sign: String) {
        // An image already shown is kept until clear runs. Before layout the size is zero, so the
        // bitmap stays unscaled until onSizeChanged fits it.
        if (signatureBitmap == null) {
            var bitmap = encoder.decodeBase64(sign)
            listener(true)
            if (width > 0 && height > 0) {
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
            }
            signatureBitmap = bitmap
            invalidate()
        }
    }

    fun getSignAsBase64(): String {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        draw(canvas)
        return encoder.toBase64(bitmap)
    }

    override fun onDraw(canvas: Canvas) {
        signatureBitmap?.run { canvas.drawBitmap(this, 0f, 0f, bitmapPaint) }

        canvas.drawPath(path, strokePaint)
    }

    override fun onSizeChanged(newWidth: Int, newHeight: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight)
        signatureBitmap?.apply {
            signatureBitmap = Bitmap.createScaledBitmap(this, newWidth, newHeight, true)
            invalidate()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isCleared = false
                path.moveTo(x, y)
                true
            }

            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // Batched intermediate samples are added first, so fast strokes follow the finger
                // instead of joining only the latest points.
                for (i in 0 until event.historySize) {
                    path.lineTo(event.getHistoricalX(i), event.getHistoricalY(i))
                }
                path.lineTo(x, y)
                invalidate()
                true
            }

            else -> {
                logTrace("Ignored touch event: $event", logTag())
                false
            }
        }
    }
}
