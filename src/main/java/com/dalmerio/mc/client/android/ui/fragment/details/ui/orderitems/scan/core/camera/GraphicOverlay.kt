package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan.core.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan.scanstate.ScreenOrientation

/**
 * A view which renders a series of custom graphics to be overlaid on top of an associated preview
 * (i.e., the camera preview). The creator can add graphics objects and clear them, triggering the
 * appropriate drawing and invalidation within the view.
 *
 *
 * Detection items are expressed in terms of a preview size and are scaled up to the full view
 * size with [scaleX] and [scaleY].
 */
class GraphicOverlay(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * The lock guards the graphics list, which may be changed off the UI thread while onDraw
     * iterates it.
     */
    private val lock = Any()
    private var previewWidth = 0
    private var widthScaleFactor = 1.0f
    private var previewHeight = 0
    private var heightScaleFactor = 1.0f
    private val graphics: MutableList<Graphic> = ArrayList()

    /**
     * Base class for a custom graphics object to be rendered within the graphic overlay. Subclass
     * this and implement the [Graphic.draw] method to define the
     * graphics element. Add instances to the overlay using [GraphicOverlay.add].
     */
    abstract class Graphic(protected val graphicOverlay: GraphicOverlay) {

        protected val context: Context = graphicOverlay.context

        /**
         * Draw the graphic on the supplied canvas.
         *
         * @param canvas drawing canvas
         */
        abstract fun draw(canvas: Canvas)
    }

    /**
     * Adds a graphic to the overlay.
     */
    fun add(graphic: Graphic) {
        synchronized(lock) {
            // Adding does not invalidate, so a new graphic shows on the next draw.
            graphics.add(graphic)
        }
    }

    /**
     * Removes all graphics from the overlay.
     */
    fun clear() {
        synchronized(lock) { graphics.clear() }
        // postInvalidate can be called from any thread.
        postInvalidate()
    }

    /**
     * Adjusts the supplied value from the preview scale to the view scale.
     */
    fun scaleX(horizontal: Float): Float {
        // This uses the factor from the last onDraw, which is 1 before the first draw or before
        // camera info is set.
        return horizontal * widthScaleFactor
    }

    /**
     * Adjusts the supplied value from the preview scale to the view scale.
     */
    fun scaleY(vertical: Float): Float {
        return vertical * heightScaleFactor
    }

    fun toRectF(rect: Rect): RectF {
        return RectF(
            scaleX(rect.left.toFloat()),
            scaleY(rect.top.toFloat()),
            scaleX(rect.right.toFloat()),
            scaleY(rect.bottom.toFloat())
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (previewWidth > 0 && previewHeight > 0) {
            // For example, a view 1080 wide over a previewWidth of 480 gives a factor of 2.25.
            widthScaleFactor = width.toFloat() / previewWidth.toFloat()
            heightScaleFactor = height.toFloat() / previewHeight.toFloat()
        }
        synchronized(lock) {
            for (graphic in graphics) {
                graphic.draw(canvas)
            }
        }
    }

    fun setCameraInfo(cameraSource: CameraSource) {
        // A null preview size keeps the previous dimensions.
        cameraSource.previewSize?.let {
            // The dimensions are swapped by orientation, matching CameraSourcePreview.aspectRatio.
            if(ScreenOrientation.isPortrait(context)) {
                previewWidth = it.height
                previewHeight = it.width
            } else {
                previewWidth = it.width
                previewHeight = it.height
            }
        }
    }

}
