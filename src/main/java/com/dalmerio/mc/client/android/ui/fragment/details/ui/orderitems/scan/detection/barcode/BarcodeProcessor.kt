package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan.detection.barcode

import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan.OrderItemScanViewModel
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan.core.camera.GraphicOverlay
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan.scanstate.ScanStatus
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import java.nio.ByteBuffer

/**
 * Runs ML Kit barcode detection on camera frames and hands the first value read to the scan view
 * model, only while the screen is detecting. One frame is processed at a time; frames arriving
 * meanwhile are dropped.
 */
class BarcodeProcessor(
    private val graphicOverlay: GraphicOverlay,
    private val viewModel: OrderItemScanViewModel
) {

    private val scanner = BarcodeScanning.getClient()

    @Volatile
    private var busy = false

    /**
     * Called on the camera's processing thread with an NV21 frame; returns at once.
     */
    fun process(data: ByteBuffer, width: Int, height: Int, rotationDegrees: Int) {
        if (busy) return
        busy = true
        val image = InputImage.fromByteBuffer(data, width, height, rotationDegrees, InputImage.IMAGE_FORMAT_NV21)
        scanner.process(image)
            .addOnSuccessListener { barcodes ->
                val value = barcodes.firstOrNull { !it.rawValue.isNullOrEmpty() }?.rawValue
                if (value != null && viewModel.scanState.value == ScanStatus.DETECTING) {
                    graphicOverlay.clear()
                    viewModel.barcodeSource.postValue(value)
                }
            }
            .addOnCompleteListener { busy = false }
    }

    fun stop() {
        scanner.close()
    }
}
