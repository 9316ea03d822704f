/*
 * Drives barcode input for an order-item scan screen through two paths: a camera preview with a
 * frame processor, and, on Zebra or Motorola Solutions devices, a dedicated EMDK hardware scanner.
 * Each hardware read is posted into the view model's barcodeSource, the same place camera
 * detections go. Lifecycle callbacks start and stop the view model's camera scan and dedicated
 * scanner. observeViewModel maps view-model events onto preview start and stop, layout visibility
 * and re-arming the hardware scanner after each completed scan. Subclasses should call
 * initCameraSource and observeViewModel once the view exists, because the preview and
 * frame-processor steps are skipped while cameraSource is null.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan

import android.os.Build
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.dialogs.DialogMarker
import com.dalmerio.mc.client.android.dialogs.ToolbarFragment
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan.core.camera.CameraSource
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan.core.camera.GraphicOverlay
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan.scanstate.ScanStatus
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan.detection.barcode.BarcodeProcessor
import com.dalmerio.mc.client.android.util.logError
import com.dalmerio.mc.client.android.util.logTag
import com.dalmerio.mc.client.android.util.setTextOrHide
import com.symbol.emdk.EMDKManager
import com.symbol.emdk.EMDKManager.EMDKListener
import com.symbol.emdk.barcode.BarcodeManager
import com.symbol.emdk.barcode.Scanner
import com.symbol.emdk.barcode.ScannerException
import kotlinx.android.synthetic.main.scan_fragment.*
import java.io.IOException

abstract class BaseScanFragment : ToolbarFragment(), EMDKListener, DialogMarker {

    /**
     * The hardware Scanner device. It is set only in onOpened and cleared in onClosed, so it stays
     * null on devices without EMDK.
     */
    var barcodeManager: Scanner? = null
        private set
    private var emdkManager: EMDKManager? = null
    /**
     * Local copy of the scan state: the scanState observer copies the view model's value in, and
     * resetScanState and restartScanning set NOT_STARTED directly.
     */
    var scanState: ScanStatus? = null

    abstract val viewModel: OrderItemScanViewModel
    var cameraSource: CameraSource? = null
        private set

    override fun getToolbar(): Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val manufacturer = Build.MANUFACTURER
        // EMDK is only requested on these manufacturers; the result arrives later through onOpened
        // and onClosed on this listener.
        if (manufacturer.contains("Zebra Technologies") || manufacturer.contains("Motorola Solutions"))
            EMDKManager.getEMDKManager(activity, this)
    }

    /**
     * The dedicated scanner hands each read to the view model like a camera detection, then reads
     * again after the scan is complete.
     */
    override fun onOpened(manager: EMDKManager) {
        // Kept so that onClosed and releaseResources can release the manager.
        emdkManager = manager
        // The safe cast yields null if the feature object is not a BarcodeManager; then no scanner
        // is assigned and no listener is attached.
        val barcodes = manager.getInstance(EMDKManager.FEATURE_TYPE.BARCODE) as? BarcodeManager
        barcodeManager = barcodes?.getDevice(BarcodeManager.DeviceIdentifier.DEFAULT)?.apply {
            // Only the first entry of each scan collection is forwarded. postValue can be called
            // from any thread.
            addDataListener { collection ->
                collection.scanData.firstOrNull()?.data?.let { viewModel.barcodeSource.postValue(it) }
            }
            // enable must come before read; if either throws, the error is logged and the scanner
            // stays assigned without an active read.
            try {
                enable()
                read()
            } catch (e: ScannerException) {
                e.message?.logError(logTag(), e)
            }
        }
    }

    override fun onClosed() {
        barcodeManager = null
        emdkManager?.release()
        emdkManager = null
    }

    /**
     * Releases the camera source and the EMDK manager only after the base class has finished its
     * own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        releaseResources()
    }

    override fun onResume() {
        super.onResume()
        viewModel.startCameraScan()
    }

    /**
     * Camera scanning follows resume and pause, but the dedicated scanner is stopped only in
     * onStop.
     */
    override fun onPause() {
        super.onPause()
        viewModel.stopCameraScan()
    }

    override fun onStop() {
        super.onStop()
        viewModel.stopDedicatedScanner()
    }

    fun hideScanResult() {
        scan_image_after_scan_background.visibility = GONE
        scan_image_after_scan_icon.visibility = GONE
        scan_layout_after_info.visibility = GONE
    }

    /**
     * Fills the result panel with the success images and the barcode; the name goes through
     * setTextOrHide. showScanResult then makes the panel visible and notifies the view model.
     */
    fun drawSuccessfulScan(barcode: String, name: String? = null) {
        scan_image_after_scan_background.setImageResource(R.drawable.success_background)
        scan_image_after_scan_icon.setImageResource(R.drawable.ic_success_scan)
        scan_text_success_item_name.setTextOrHide(name)
        scan_text_success_item_barcode.visibility = VISIBLE
        scan_text_success_item_barcode.text = barcode
        showScanResult()
    }

    private fun releaseResources() {
        cameraSource?.release()
        cameraSource = null

        emdkManager?.release()
    }

    /**
     * Cancels any outstanding hardware read; a failure is logged with the exception's cause rather
     * than the exception itself.
     */
    private fun stopBarcodeScanning() {
        barcodeManager?.let {
            try {
                it.cancelRead()
            } catch (e: ScannerException) {
                e.message?.logError(logTag(), e.cause)
            }
        }
    }

    private fun startCameraPreview() {
        // The layout is shown even when cameraSource is null. On an IOException the source is
        // released and nulled, so later calls skip the preview until initCameraSource runs again.
        camera_scan_layout.visibility = VISIBLE
        cameraSource?.let {
            try {
                firePreview.start(it)
            } catch (e: IOException) {
                "Failed to start camera preview!".logError(logTag(), e)
                it.release()
                cameraSource = null
            }
        }
    }

    private fun stopCameraPreview() {
        // Deselecting the flash button when the preview stops means the next tap requests "torch"
        // again.
        flash_button.isSelected = false
        firePreview.stop()
    }

    fun initCameraSource() {
        val graphicOverlay: GraphicOverlay = camera_preview_graphic_overlay
        cameraSource = CameraSource(graphicOverlay)
        // Selected means the torch is on: a tap on an unselected button sends "torch" and then
        // marks it selected, while a tap on a selected one sends "off".
        flash_button.setOnClickListener {
            cameraSource?.setFlashMode(
                if (it.isSelected) "off" else "torch"
            )
            it.isSelected = !it.isSelected
        }
    }

    fun observeViewModel() {
        viewModel.run {
            openCameraScannerEvent.observe(viewLifecycleOwner) {
                camera_scan_layout.visibility = VISIBLE
            }

            // Copies the value only when it differs from the local field.
            scanState.observe(viewLifecycleOwner) {
                if (this@BaseScanFragment.scanState != it)
                    this@BaseScanFragment.scanState = it
            }

            // The preview runs while the view model reports scanning stopped, and it halts when
            // scanning starts or when resumeState emits.
            scanStopped.observe(viewLifecycleOwner) {
                startCameraPreview()
            }

            scanStarted.observe(viewLifecycleOwner) {
                stopCameraPreview()
            }

            resumeState.observe(viewLifecycleOwner) {
                stopCameraPreview()
            }

            // Each scan-complete event re-arms the hardware scanner; the view model is passed only
            // for its log tag.
            scanCompleteEvent.observe(viewLifecycleOwner, CameraRestartObserver(this, this@BaseScanFragment))

            openDedicatedScannerEvent.observe(viewLifecycleOwner) {
                zebra_scan_layout.visibility = VISIBLE
            }
        }
    }

    /**
     * Generic so that it can observe any LiveData; the emitted value is ignored.
     */
    class CameraRestartObserver<T>(
        private val model: OrderItemScanViewModel,
        private val fragment: BaseScanFragment,
    ) : Observer<T> {
        override fun onChanged(value: T) {
            // The outstanding read is cancelled before a new one is issued. When no scanner
            // exists, both steps do nothing.
            fragment.stopBarcodeScanning()
            try {
                fragment.barcodeManager?.read()
            } catch (e: ScannerException) {
                e.message?.logError(model.logTag(), e)
            }
        }
    }

    /**
     * Unlike restartScanning, this keeps the current frame processor and any pending scan, and
     * asks the view model to resume it.
     */
    fun resetScanState() {
        scanState = ScanStatus.NOT_STARTED
        viewModel.resumeScanIfPending()
    }

    /**
     * Clears pending work, installs a fresh BarcodeProcessor on the camera source (when there is
     * one), then tells the view model to move to DETECTING.
     */
    fun restartScanning() {
        scanState = ScanStatus.NOT_STARTED
        viewModel.clearPending()
        cameraSource?.setFrameProcessor(
            BarcodeProcessor(
                camera_preview_graphic_overlay,
                viewModel
            )
        )
        viewModel.setScanState(ScanStatus.DETECTING)
    }

    /**
     * The view model is notified only after all three result views are visible.
     */
    fun showScanResult() {
        scan_image_after_scan_background.visibility = VISIBLE
        scan_image_after_scan_icon.visibility = VISIBLE
        scan_layout_after_info.visibility = VISIBLE
        viewModel.onScanReady()
    }
}
