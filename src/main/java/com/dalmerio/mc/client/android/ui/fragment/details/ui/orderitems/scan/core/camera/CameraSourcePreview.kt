/*
 * Shows the camera image in a SurfaceView child and lays out its children to the preview's aspect
 * ratio. The camera starts only when start() has been called and the surface exists. startIfReady
 * is tried from start, from surfaceCreated and on every layout, and it clears the request after
 * starting so the start happens once. After starting, it passes the camera info to the graphic
 * overlay found by id and clears its graphics. stop stops the camera and drops any pending
 * request.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan.core.camera

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan.scanstate.ScreenOrientation
import com.dalmerio.mc.client.android.util.logError
import java.io.IOException

/**
 * Preview the camera image in the screen.
 */
class CameraSourcePreview(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private var cameraSource: CameraSource? = null
    private val surfaceView: SurfaceView = SurfaceView(context)
    private var startRequested = false

    private var surfaceAvailable = false
    private var graphicOverlay: GraphicOverlay? = null
    /**
     * Keeps the last known size so layout holds its ratio after the camera is stopped or while it
     * reports no size.
     */
    private var cachedPreviewSize: com.google.android.gms.common.images.Size? = null

    fun start(cameraSource: CameraSource) {
        this.cameraSource = cameraSource
        startRequested = true
        startIfReady()
    }

    fun stop() {
        cameraSource?.let {
            it.stop()
            cameraSource = null
            startRequested = false
        }
    }

    private fun aspectRatio(previewSize: com.google.android.gms.common.images.Size): Float {
        return when {
            // In portrait the ratio is height/width, and in landscape it is width/height, so the view
            // follows screen orientation.
            ScreenOrientation.isPortrait(context) -> previewSize.height.toFloat() / previewSize.width
            else -> previewSize.width.toFloat() / previewSize.height
        }
    }

    @SuppressLint("MissingPermission")
    @Throws(IOException::class)
    private fun startIfReady() {
        // Either order of start and surfaceCreated works, because whichever happens second
        // triggers the start.
        if (!startRequested || !surfaceAvailable)
            return

        cameraSource?.start(surfaceView.holder)
        // Runs layout again so the preview size, now known, sets the child bounds.
        requestLayout()

        graphicOverlay?.let {
            cameraSource?.let(it::setCameraInfo)
            it.clear()
        }
        startRequested = false
    }

    private inner class SurfaceCallback : SurfaceHolder.Callback {
        override fun surfaceCreated(surface: SurfaceHolder) {
            surfaceAvailable = true
            try {
                startIfReady()
            } catch (e: IOException) {
                logError("Could not start camera source.", "CameraSourcePreview", e)
            }

        }

        override fun surfaceDestroyed(surface: SurfaceHolder) {
            surfaceAvailable = false
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
    }

    init {
        surfaceView.holder.addCallback(SurfaceCallback())
        addView(surfaceView)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        graphicOverlay = findViewById(R.id.camera_preview_graphic_overlay)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width = right - left
        val height = bottom - top

        cameraSource?.let {
            val previewSize = it.previewSize
            if (previewSize != null) {
                cachedPreviewSize = previewSize
            }
        }

        // Without a preview size the ratio equals the view's own ratio, so newHeight equals height
        // and the children fill the view.
        val previewSizeRatio = cachedPreviewSize?.let { aspectRatio(it) }
                ?: width.toFloat() / height

        val newWidth = width
        // Example: a 1080-wide view in portrait with a 1280x720 preview gives a ratio of 0.5625
        // and a newHeight of 1920; a view 1920 or taller lays the children out as 1080x1920 from
        // the top.
        val newHeight = (width / previewSizeRatio).toInt()
        val childCount = childCount

        if (newHeight <= height) {
            for (i in 0 until childCount) {
                getChildAt(i).layout(0, 0, newWidth, newHeight)
            }
        } else {
            // Example: height 1600 with newHeight 1920 gives diff 160, so the children span -160
            // to 1760 and are cropped equally at top and bottom.
            val diff = (newHeight - height) / 2
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child.id != R.id.static_overlay_container) {
                    child.layout(0, -diff, width, height + diff)
                } else {
                    // The static overlay container always fills the view exactly, so it is not
                    // cropped with the preview.
                    child.layout(0, 0, width, height)
                }
            }
        }

        // Start failures during layout are logged rather than thrown.
        try {
            startIfReady()
        } catch (e: IOException) {
            logError("Could not start camera source.", "CameraSourcePreview", e)
        }

    }
}
