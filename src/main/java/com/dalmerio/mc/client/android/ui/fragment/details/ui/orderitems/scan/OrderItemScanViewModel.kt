/*
 * Base for the scan screens: picks a hardware scanner or the camera from the device maker, tracks
 * the camera scan state, and loads the order's items from the Room database. Setting an order
 * reference drives orderRecord and orderItems. Each barcode placed in barcodeSource sets the state
 * to DETECTING and goes to the subclass's processBarcode. scanStopped and scanStarted turn state
 * changes into pause and resume signals, and awaitingScan makes each fire once per pause. On a
 * dedicated scanner, the camera state and the pending flag are left untouched.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.db.room.MxDb
import com.dalmerio.mc.client.android.ui.activity.event.SingleLiveEvent
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan.scanstate.ScanStatus
import com.dalmerio.mc.client.android.util.SoundPlayer
import com.dalmerio.mc.client.android.util.logError
import com.dalmerio.mc.client.android.util.logTag
import com.dalmerio.mc.client.android.util.mapLiveData
import com.dalmerio.mc.client.android.util.nonNull
import com.dalmerio.mc.client.android.util.switchMapLiveData

abstract class OrderItemScanViewModel(
    val mxDb: MxDb,
    private val settings: AppSettings,
    private val notificationPlayer: SoundPlayer,
) : ViewModel() {

    val settingsEvent = SingleLiveEvent<Boolean>()
    val openDedicatedScannerEvent = SingleLiveEvent<Unit>()
    val openCameraScannerEvent = SingleLiveEvent<Unit>()
    val stopCameraEvent = SingleLiveEvent<Unit>()
    val startCameraEvent = SingleLiveEvent<Unit>()
    val scanCompleteEvent = SingleLiveEvent<Unit>()
    private val stopDedicatedScannerEvent = SingleLiveEvent<Unit>()
    val barcodeEvent = SingleLiveEvent<String>()
    val errorCodeEvent = SingleLiveEvent<Int>()

    /**
     * This is set only in openScanScreen and is false until then, so the camera paths apply before
     * the screen opens.
     */
    private var dedicatedScanner = false
    /**
     * This is true from a scanStopped signal until the next scanStarted or resumeScanIfPending.
     */
    private var awaitingScan = false

    val isAwaitingScan: Boolean get() = awaitingScan
    fun notifyScanResult(isSuccess: Boolean) = notificationPlayer.playScanResult(isSuccess, dedicatedScanner)

    val scanEnabledSource = MutableLiveData<Boolean>()
    val scanEnabled: LiveData<Boolean> = scanEnabledSource

    private val orderRef = MutableLiveData<String>()
    /**
     * This switches to the DAO query for each new order reference.
     */
    private val orderRecord = orderRef.switchMapLiveData { mxDb.orderDao().getOrderRecord(it) }.nonNull()
    val orderItems = orderRecord.mapLiveData { it.orderItems }.nonNull()

    private val scanStateSource = MutableLiveData<ScanStatus>()
    val scanState: LiveData<ScanStatus> = scanStateSource

    private val resumeSource = MutableLiveData<Boolean>()
    val resumeState: LiveData<Boolean> = resumeSource

    private fun armPendingScan() {
        if (!dedicatedScanner) awaitingScan = true
    }

    fun clearPending() {
        if (!dedicatedScanner) awaitingScan = false
    }

    fun setScanState(state: ScanStatus) {
        if (!dedicatedScanner) scanStateSource.value = state
    }

    val barcodeSource = MutableLiveData<String>()
    val barcodeResult = barcodeSource.mapLiveData {
        setScanState(ScanStatus.DETECTING)
        processBarcode(it)
    }


    val scanStopped = scanState.mapLiveData {
        when (it) {
            // Detecting or confirming, when no pause is pending, arms a pause and emits true;
            // repeats and other states give null.
            ScanStatus.DETECTING, ScanStatus.CONFIRMING -> if (!isAwaitingScan) {
                armPendingScan()
                return@mapLiveData true
            }

            else -> {}
        }
        null
    }.nonNull()

    val scanStarted = scanState.mapLiveData {
        when (it) {
            // A searching-type state after a pause clears it and emits true; e.g. DETECTING then
            // SEARCHING yields one stop and then one start.
            ScanStatus.SEARCHING, ScanStatus.DETECTED, ScanStatus.SEARCHED -> if (isAwaitingScan) {
                clearPending()
                return@mapLiveData true
            }

            else -> {}
        }
        null
    }.nonNull()

    abstract fun processBarcode(barcode: String): ScanResponse
    abstract fun onScanReady()

    fun startCameraScan() {
        if (!dedicatedScanner) startCameraEvent.clear()
    }

    fun stopCameraScan() {
        if (!dedicatedScanner) stopCameraEvent.clear()
    }

    fun stopDedicatedScanner() {
        if (dedicatedScanner) stopDedicatedScannerEvent.clear()
    }

    fun openScanScreen(orderRef: String? = null) {
        // The price setting is pushed before the scanner opens.
        settingsEvent.value = settings.pricesEnabled
        // A null reference keeps the order that is already loaded.
        orderRef?.let { this.orderRef.value = it }
        // Errors from the manufacturer check or the events are logged and not rethrown.
        try {
            // Devices from these manufacturers use the dedicated scanner instead of the camera
            dedicatedScanner = Build.MANUFACTURER.contains("Zebra Technologies") ||
                    Build.MANUFACTURER.contains("Motorola Solutions")
            if (dedicatedScanner) {
                openDedicatedScannerEvent.clear()
            } else {
                openCameraScannerEvent.clear()
            }
        } catch (e: Exception) {
            logError("Not critical scanScreenOpening exception", logTag, e)
        }
    }

    fun resumeScanIfPending() {
        // This lets a returning screen restart a paused camera scan: it posts true once and clears
        // the pause.
        if (isAwaitingScan && !dedicatedScanner) {
            clearPending()
            resumeSource.value = true
        }
    }
}
