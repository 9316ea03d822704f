/*
 * Drives an android.hardware.Camera for barcode scanning. start() opens the back camera, sets
 * preview size, NV21 format, rotation, focus and flash, attaches the preview to a surface and
 * starts a worker thread. The camera's preview callback posts each filled buffer to
 * FrameProcessingRunnable, which passes it to the current BarcodeProcessor and then returns the
 * buffer to the camera. stop() joins the worker and releases the camera, and release() also stops
 * the processor. Three locks divide the state: the instance monitor guards the camera,
 * processorLock guards the processor, and the runnable's own lock guards the pending frame.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan.core.camera

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.Camera
import android.view.Surface
import android.view.SurfaceHolder
import android.view.WindowManager
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan.detection.barcode.BarcodeProcessor
import com.google.android.gms.common.images.Size
import java.io.IOException
import java.nio.ByteBuffer
import java.util.IdentityHashMap
import kotlin.math.abs

/**
 * Opens the back camera, shows its preview on the given surface and hands each preview frame to
 * the frame processor on a background thread; frames that arrive while one is processed replace
 * the waiting one.
 */
@Suppress("DEPRECATION")
class CameraSource(private val graphicOverlay: GraphicOverlay) {

    private val context: Context = graphicOverlay.context
    private var camera: Camera? = null
    /**
     * Set in createCamera and passed with every frame to the processor as the image rotation.
     */
    private var rotationDegrees = 0
    /**
     * Remembered so that a mode set before start() is applied when the camera is created.
     */
    private var flashMode: String? = null

    /**
     * Size of the running preview, in the camera's own (landscape) orientation.
     */
    var previewSize: Size? = null
        private set

    /**
     * The worker holds this lock for the whole process() call, so the processor cannot be swapped
     * or stopped in the middle of a frame.
     */
    private val processorLock = Any()
    private var frameProcessor: BarcodeProcessor? = null
    private var processingThread: Thread? = null
    private val processingRunnable = FrameProcessingRunnable()
    /**
     * Lets the array the camera hands back find its ByteBuffer wrapper. Lookup is by identity, so
     * two arrays with equal content are still separate keys.
     */
    private val bytesToByteBuffer = IdentityHashMap<ByteArray, ByteBuffer>()

    @Synchronized
    @Throws(IOException::class)
    fun start(surfaceHolder: SurfaceHolder) {
        // A second start() while the camera is running does nothing.
        if (camera != null) return
        val newCamera = createCamera()
        try {
            newCamera.setPreviewDisplay(surfaceHolder)
            newCamera.startPreview()
        } catch (e: Exception) {
            // On failure the half-set-up camera is released and the exception rethrown. camera
            // stays null, so start() can be tried again.
            newCamera.setPreviewCallbackWithBuffer(null)
            newCamera.release()
            throw e
        }
        camera = newCamera
        // After a stop(), active is false and run() would return at once without this line.
        processingRunnable.setActive(true)
        processingThread = Thread(processingRunnable).apply { start() }
    }

    @Synchronized
    fun stop() {
        // Clearing active wakes the worker and makes it exit, so join() can return before the
        // camera is torn down.
        processingRunnable.setActive(false)
        processingThread?.let {
            try {
                it.join()
            } catch (e: InterruptedException) {
                // Restores the interrupt flag rather than dropping it, and teardown goes on
                // regardless.
                Thread.currentThread().interrupt()
            }
        }
        processingThread = null
        camera?.let {
            it.stopPreview()
            it.setPreviewCallbackWithBuffer(null)
            try {
                it.setPreviewDisplay(null)
            } catch (e: IOException) {
                // The camera is released next either way.
            }
            it.release()
        }
        camera = null
        // These buffers belonged to the released camera. createCamera makes new ones on the next
        // start().
        bytesToByteBuffer.clear()
    }

    /**
     * This method is not synchronized itself. stop() takes the instance lock, and the processor is
     * cleared under processorLock.
     */
    fun release() {
        graphicOverlay.clear()
        stop()
        synchronized(processorLock) {
            frameProcessor?.stop()
            frameProcessor = null
        }
    }

    fun setFrameProcessor(processor: BarcodeProcessor) {
        graphicOverlay.clear()
        synchronized(processorLock) {
            // The replaced processor is stopped under processorLock, so it is never stopped while
            // the worker is inside its process().
            frameProcessor?.stop()
            frameProcessor = processor
        }
    }

    /**
     * Takes a Camera.Parameters flash mode such as "torch" or "off"; a mode the camera does not
     * support is ignored.
     */
    @Synchronized
    fun setFlashMode(mode: String) {
        flashMode = mode
        // With no camera open, only the stored mode changes, and createCamera applies it later.
        camera?.let { camera ->
            val parameters = camera.parameters
            if (parameters.supportedFlashModes?.contains(mode) == true) {
                parameters.flashMode = mode
                camera.parameters = parameters
            }
        }
    }

    @Throws(IOException::class)
    private fun createCamera(): Camera {
        val info = Camera.CameraInfo()
        // Picks the lowest-numbered back-facing camera. If there is none, start() fails with
        // IOException.
        val cameraId = (0 until Camera.getNumberOfCameras()).firstOrNull { id ->
            Camera.getCameraInfo(id, info)
            info.facing == Camera.CameraInfo.CAMERA_FACING_BACK
        } ?: throw IOException("Could not find a back-facing camera")
        val camera = Camera.open(cameraId) ?: throw IOException("Could not open the camera")
        val parameters = camera.parameters

        val sizes = selectSizes(parameters) ?: throw IOException("Could not find a suitable preview size")
        previewSize = sizes.preview
        // A picture size is set only when selectSizes found one with the preview's aspect ratio.
        sizes.picture?.let { parameters.setPictureSize(it.width, it.height) }
        parameters.setPreviewSize(sizes.preview.width, sizes.preview.height)
        // NV21 matches the format BarcodeProcessor declares to ML Kit.
        parameters.previewFormat = ImageFormat.NV21

        rotationDegrees = displayRotation(info)
        camera.setDisplayOrientation(rotationDegrees)
        parameters.setRotation(rotationDegrees)

        if (parameters.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO) == true) {
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
        }
        flashMode?.let { mode ->
            if (parameters.supportedFlashModes?.contains(mode) == true) parameters.flashMode = mode
        }
        camera.parameters = parameters

        camera.setPreviewCallbackWithBuffer { data, _ -> processingRunnable.setNextFrame(data, camera) }
        // Four buffers circulate. The camera fills free ones while the worker holds at most one in
        // processing and one pending.
        repeat(4) { camera.addCallbackBuffer(createPreviewBuffer(sizes.preview)) }
        return camera
    }

    /**
     * Picks the preview size nearest to 1280x720 and, when there is one, a picture size with the
     * same aspect ratio.
     */
    private fun selectSizes(parameters: Camera.Parameters): PreviewSizes? {
        // The distance is the sum of the width and height differences. For example, 1280x960
        // scores 240 and 1920x1080 scores 1000, so 1280x960 wins. An empty or missing list returns
        // null, which makes createCamera throw.
        val preview = parameters.supportedPreviewSizes?.minByOrNull {
            abs(it.width - REQUESTED_WIDTH) + abs(it.height - REQUESTED_HEIGHT)
        } ?: return null
        val ratio = preview.width.toFloat() / preview.height
        val picture = parameters.supportedPictureSizes?.firstOrNull {
            // For a 1280x720 preview the ratio is 1.7778. 1920x1080 (1.7778) matches and 1280x960
            // (1.3333) does not, and the first match in the camera's list wins.
            abs(it.width.toFloat() / it.height - ratio) < ASPECT_RATIO_TOLERANCE
        }
        return PreviewSizes(preview, picture)
    }

    private fun displayRotation(info: Camera.CameraInfo): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val degrees = when (windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        // Adding 360 keeps the value non-negative before the modulo. For example, sensor 90 and
        // display 270 gives (90 - 270 + 360) % 360 = 180.
        return (info.orientation - degrees + 360) % 360
    }

    private fun createPreviewBuffer(size: Size): ByteArray {
        val bitsPerPixel = ImageFormat.getBitsPerPixel(ImageFormat.NV21)
        // NV21 uses 12 bits per pixel, so 1280x720 needs 1280*720*12/8 = 1382400 bytes plus one.
        // The product is taken as Long so it cannot overflow Int.
        val bufferSize = (size.height.toLong() * size.width * bitsPerPixel / 8 + 1).toInt()
        val byteArray = ByteArray(bufferSize)
        bytesToByteBuffer[byteArray] = ByteBuffer.wrap(byteArray)
        return byteArray
    }

    private inner class FrameProcessingRunnable : Runnable {
        private val lock = Object()
        private var active = true
        private var pendingFrameData: ByteBuffer? = null

        fun setActive(active: Boolean) {
            synchronized(lock) {
                this.active = active
                lock.notifyAll()
            }
        }

        fun setNextFrame(data: ByteArray, camera: Camera) {
            synchronized(lock) {
                // A frame still waiting is handed straight back to the camera and replaced by the
                // newer one, so at most one frame is ever pending.
                pendingFrameData?.let { camera.addCallbackBuffer(it.array()) }
                pendingFrameData = bytesToByteBuffer[data] ?: return
                lock.notifyAll()
            }
        }

        override fun run() {
            while (true) {
                val data: ByteBuffer
                synchronized(lock) {
                    // The loop guards against spurious wakeups. It wakes on a new frame or on
                    // setActive.
                    while (active && pendingFrameData == null) {
                        try {
                            lock.wait()
                        } catch (e: InterruptedException) {
                            return
                        }
                    }
                    // Once inactive, the worker exits even if a frame is pending.
                    if (!active) return
                    data = pendingFrameData!!
                    // Clearing the slot lets setNextFrame queue the next frame while this one is
                    // processed.
                    pendingFrameData = null
                }
                try {
                    val size = previewSize ?: return
                    // Processing runs outside lock, so new frames can still be queued meanwhile.
                    synchronized(processorLock) {
                        frameProcessor?.process(data, size.width, size.height, rotationDegrees)
                    }
                } finally {
                    // The finally block returns the buffer to the camera even when processing
                    // throws or previewSize is null.
                    camera?.addCallbackBuffer(data.array())
                }
            }
        }
    }

    private companion object {
        /**
         * This is the target size for selectSizes. The closest supported size is used, which need
         * not be exactly this one.
         */
        const val REQUESTED_WIDTH = 1280
        const val REQUESTED_HEIGHT = 720
        const val ASPECT_RATIO_TOLERANCE = 0.01f
    }
}
