/*
 * Matches scanned barcodes against the order's items and records each successful scan.
 * processBarcode finds an item with that barcode that still has quantity left, records the scan on
 * it, plays the result notification and logs an analytics event. recordScan updates the item's
 * actual quantity, calls checkStatus once the expected quantity is reached, and saves the item in
 * a coroutine. onScanReady turns scanning back on one second after a detection. toggle and
 * onItemSelected only publish events for the UI.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan

import androidx.lifecycle.viewModelScope
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.db.room.MxDb
import com.dalmerio.mc.client.android.db.room.entities.OrderItemEntity
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger
import com.dalmerio.mc.client.android.ui.activity.event.SingleLiveEvent
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan.scanstate.ScanStatus
import com.dalmerio.mc.client.android.util.SoundPlayer
import com.dalmerio.mc.client.android.util.slf4jLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScanViewModel(
    mxDb: MxDb,
    settings: AppSettings,
    notificationPlayer: SoundPlayer,
    firebaseAnalyticsLog: AnalyticsLogger
) : OrderItemScanViewModel(mxDb, settings, notificationPlayer) {

    val toggleEvent = SingleLiveEvent<Boolean>()

    private var toggleState = true
    private val analyticsLog = firebaseAnalyticsLog

    private fun recordScan(item: OrderItemEntity) {
        item.incActualQuantity(false)
        val quantity = item.quantity
        // Elvis binds tighter than the comparison, so a null actual quantity counts as 0; for
        // example, with quantity 3 and actual 3, 3 <= 3 holds and checkStatus runs.
        if (quantity != null && quantity.toInt() <= item.actualQuantity?.toInt() ?: 0) {
            item.checkStatus()
        }

        slf4jLogger.logOrderItem(item, "Driver scanned item")

        updateItemEntity(item)
    }

    private fun updateItemEntity(item: OrderItemEntity) =
        viewModelScope.launch {
            mxDb.orderItemDao().updateSuspend(item)
        }

    override fun onScanReady() {
        setScanState(ScanStatus.DETECTED)
        viewModelScope.launch {
            // Keeps the DETECTED state for one second before scanning is enabled again.
            delay(1000)
            scanEnabledSource.value = true
            setScanState(ScanStatus.DETECTING)
            scanCompleteEvent.clear()
        }
    }

    /** Flips the toggle state and publishes the new value. */
    fun toggle() {
        // The event carries the new value before the field flips, so the first call publishes
        // false.
        toggleEvent.value = !toggleState
        toggleState = !toggleState
    }

    /** Publishes the selected item's id: as text for driver-added items, otherwise as is. */
    fun onItemSelected(item: OrderItemEntity) {
        if (item.isAddedByDriver())
            barcodeEvent.value = item.id.toString()
        else
            errorCodeEvent.value = item.id
    }

    override fun processBarcode(barcode: String): ScanResponse {
        if (barcode.isEmpty())
            return ScanErrorResponse(R.string.item_not_found)

        var isCheckedItem = false

        // A null item list counts as empty, which gives the not-found error.
        for (itemEntity in orderItems.value ?: emptyList()) {
            if (itemEntity.barcode == barcode) {
                // The first match with quantity left wins. A match that is already full only sets
                // the flag and the loop goes on, so a later line with the same barcode can still
                // be recorded.
                if (itemEntity.actualQuantityNotNull < itemEntity.quantityNotNull) {
                    recordScan(itemEntity)
                    notifyScanResult(true)
                    analyticsLog.logEvent("scan_correct")
                    return ItemFoundState(itemEntity)
                } else {
                  isCheckedItem = true
                }
            }
        }
        notifyScanResult(false)
        analyticsLog.logEvent("scan_wrong")
        // The already-checked error appears only when the barcode matched items and every one of
        // them was full.
        return if(isCheckedItem) {
            ScanErrorResponse(R.string.item_already_checked)
        } else {
            ScanErrorResponse(R.string.item_not_found)
        }
    }

}
