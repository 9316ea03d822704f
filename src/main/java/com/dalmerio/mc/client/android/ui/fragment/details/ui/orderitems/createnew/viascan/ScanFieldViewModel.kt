/*
 * Adapts the shared order-item scan view model so that a scan only captures the raw barcode
 * instead of matching it against stored items. processBarcode publishes the barcode through
 * scanResultEvent and builds an unsaved OrderItemEntity with status ADDED_BY_DRIVER, which the
 * fragment shows as the found item.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.createnew.viascan

import androidx.lifecycle.viewModelScope
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.db.room.MxDb
import com.dalmerio.mc.client.android.db.room.entities.OrderItemEntity
import com.dalmerio.mc.client.android.http.model.OrderItemStatus
import com.dalmerio.mc.client.android.ui.activity.event.SingleLiveEvent
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan.ItemFoundState
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan.OrderItemScanViewModel
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan.ScanErrorResponse
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan.ScanResponse
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan.scanstate.ScanStatus
import com.dalmerio.mc.client.android.util.SoundPlayer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScanFieldViewModel(
    mxDb: MxDb,
    settings: AppSettings,
    notificationPlayer: SoundPlayer
) : OrderItemScanViewModel(mxDb, settings, notificationPlayer) {

    /**
     * Holds the last accepted barcode; only processBarcode writes it.
     */
    private val _scanResultEvent = SingleLiveEvent<String>()
    val scanResultEvent: SingleLiveEvent<String> get() = _scanResultEvent

    private val _dismissEvent = SingleLiveEvent<Unit>()
    val dismissEvent: SingleLiveEvent<Unit> get() = _dismissEvent

    override fun onScanReady() {
        setScanState(ScanStatus.DETECTED)

        // Close the scanner a second after the result was shown
        viewModelScope.launch {
            // Runs in viewModelScope, so this wait is cancelled if the view model is cleared
            // first.
            delay(1000L)
            _dismissEvent.clear()
        }
    }

    override fun processBarcode(barcode: String): ScanResponse {
        // An empty barcode is rejected before anything is published: it is reported as failed and
        // returns item_not_found, with no scan result event.
        if (barcode.isEmpty()) {
            notifyScanResult(false)
            return ScanErrorResponse(R.string.item_not_found)
        }

        // Published before the entity is built; the entity itself is not stored by this method.
        _scanResultEvent.value = barcode

        // Takes the order reference from the first loaded item; with no items loaded or an empty
        // list, the order id is an empty string.
        val orderId = orderItems.value?.firstOrNull()?.orderReference ?: ""

        // Only the order id, status, barcode and final flag are set; every other field is null.
        val item = OrderItemEntity(
            orderId,
            OrderItemStatus.ADDED_BY_DRIVER,
            null,
            null,
            barcode,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            true
        )

        notifyScanResult(true)

        return ItemFoundState(item)
    }
}
