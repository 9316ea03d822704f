/*
 * Backs the screen that adds or edits one order item. onItemIdChanged must run first. It sets
 * manualEntry and selectedItemId, which decide whether addOrUpdateItem inserts a new driver-added
 * row or rewrites the stored one, and it feeds the LiveData inputs that drive the DAO queries. The
 * database writes run on the io scheduler with no-op success consumers, and any failure is only
 * logged. closeEvent.clear is called straight after each write is started, without waiting for it
 * to finish.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.createnew

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.db.room.MxDb
import com.dalmerio.mc.client.android.db.room.entities.OrderItemEntity
import com.dalmerio.mc.client.android.http.model.OrderItemStatus
import com.dalmerio.mc.client.android.http.model.OrderStatus
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger
import com.dalmerio.mc.client.android.ui.activity.event.SingleLiveEvent
import com.dalmerio.mc.client.android.util.logError
import com.dalmerio.mc.client.android.util.logTag
import com.dalmerio.mc.client.android.util.mapLiveData
import com.dalmerio.mc.client.android.util.nonNull
import com.dalmerio.mc.client.android.util.roundDouble
import com.dalmerio.mc.client.android.util.switchMapLiveData
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class CreateNewItemViewModel(
    private val mxDb: MxDb,
    private val settings: AppSettings,
    private val firebaseAnalyticsLog: AnalyticsLogger
) : ViewModel() {

    /**
     * Both start as false and null, so addOrUpdateItem saves nothing until onItemIdChanged has
     * run.
     */
    private var manualEntry = false
    private var selectedItemId: Int? = null

    private val totalCostMutable = MutableLiveData<Double>()
    val totalCost: LiveData<Double> = totalCostMutable
    val scanBarcodeRequest = SingleLiveEvent<Unit>()
    val reloadItemsEvent = SingleLiveEvent<Unit>()
    val closeEvent = SingleLiveEvent<Unit>()
    val checkboxVisibilityEvent = SingleLiveEvent<Boolean>()
    val editItemEvent = SingleLiveEvent<Pair<Int, OrderItemEntity>>()

    private val orderReference = MutableLiveData<String>()
    /**
     * Each new order number switches to that order's record query; nonNull is applied to the
     * result.
     */
    private val orderRecord = orderReference.switchMapLiveData { orderNumber ->
        mxDb.orderDao().getOrderRecord(orderNumber)
    }.nonNull()

    private val currentItemId = MutableLiveData<Int>()
    /**
     * Each new item id switches to the stored row with that id; this is what requestDelete reads.
     */
    val currentOrderItem = currentItemId.switchMapLiveData { itemId ->
        mxDb.orderItemDao().getCurrentOrderItem(itemId)
    }.nonNull()

    val finishEvent: LiveData<Unit> = orderRecord.mapLiveData {
        if (it.orderEntity.status == OrderStatus.DELIVERY_ON_MOVE) it.orderEntity.status
    }

    /**
     * All order items are re-queried each time reloadItemsEvent emits.
     */
    private val allOrderItems = reloadItemsEvent.switchMapLiveData { mxDb.orderItemDao().getAllOrderItems() }
        .nonNull()

    /**
     * Picks the first item of the current order that the driver added, is shown, has a barcode and
     * has no quantity yet. orderReference.value is read when the list arrives, so it may lag a
     * value that was just posted.
     */
    val driverBarcode: LiveData<String> = allOrderItems.map { items ->
        val driverItems = items.filter {
            it.orderReference == orderReference.value &&
                    it.status == OrderItemStatus.ADDED_BY_DRIVER &&
                    it.isShowed == true &&
                    it.barcode != null &&
                    it.quantity == null
        }
        if (driverItems.isNotEmpty()) driverItems.first().barcode else null
    }.nonNull()

    /**
     * A failure is logged only when it carries a message.
     */
    private fun upsertItem(item: OrderItemEntity) {
        Observable.fromCallable { mxDb.orderItemDao().upsert(item) }
            .subscribeOn(Schedulers.io())
            .subscribe(ItemSavedConsumer) { error ->
                error.message?.let { message -> logError(message, logTag(), error) }
            }
    }

    private fun updateItem(
        id: Int,
        name: String?,
        externalId: String?,
        barcode: String?,
        quantity: Int?,
        costPerUnit: Double?,
        description: String?
    ) {
        // Reads the stored row by id and replaces it with a copy. actualQuantity is reset to the
        // new quantity and the total follows the new quantity and cost.
        Observable.fromCallable {
            val oldItem = mxDb.orderItemDao().getCurrentOrderItemSync(id)
            val item = oldItem.copy(
                name = name,
                externalId = externalId,
                barcode = barcode,
                quantity = quantity,
                actualQuantity = quantity,
                costPerUnit = costPerUnit,
                totalCost = if (quantity != null && costPerUnit != null) (costPerUnit * quantity).roundDouble(2) else null,
                description = description
            )
            // The delete and the upsert run in one callable on the io thread, with the delete
            // first. Fields not named in copy are carried over from the stored row.
            mxDb.orderItemDao().delete(oldItem)
            mxDb.orderItemDao().upsert(item)
        }
            .subscribeOn(Schedulers.io())
            .subscribe(ItemUpdatedConsumer) { error ->
                error.message?.let { message -> logError(message, logTag(), error) }
            }
    }

    /**
     * The total is only refreshed when the field loses focus and both inputs are present. Example:
     * 2.5 × 4 = 10.0, passed through roundDouble(2) and posted.
     */
    fun recalculateTotal(hasFocus: Boolean, costPerUnit: Double?, quantity: Int?) {
        if (!hasFocus && costPerUnit != null && quantity != null)
            totalCostMutable.postValue((costPerUnit * quantity).roundDouble(2))
    }

    /**
     * A failure passes both doOnError and the subscribe error handler, so it is logged in both
     * places.
     */
    fun deleteItem(item: OrderItemEntity) {
        Observable.fromCallable { mxDb.orderItemDao().delete(item) }
            .doOnError { it.message?.let { message -> logError(message, logTag(), it) } }
            .subscribeOn(Schedulers.io())
            .subscribe(ItemDeletedConsumer) { error ->
                error.message?.let { message -> logError(message, logTag(), error) }
            }
        // Called right after the delete is started, not after it completes.
        closeEvent.clear()
    }

    /**
     * With no item loaded, only closeEvent.clear is called. Otherwise the current item is handed
     * to editItemEvent.
     */
    fun requestDelete() {
        firebaseAnalyticsLog.logEvent("item_delete")

        // 12 marks the event as a delete request
        if (currentOrderItem.value == null) closeEvent.clear()
        else editItemEvent.postValue(Pair(12, currentOrderItem.value!!))
    }

    fun addOrUpdateItem(
        name: String?,
        externalId: String?,
        barcode: String?,
        orderReference: String,
        quantity: Int?,
        costPerUnit: Double?,
        description: String?
    ) {
        // manualEntry is true only after onItemIdChanged received a blank id. The new row starts
        // with actualQuantity equal to quantity and status ADDED_BY_DRIVER.
        if (manualEntry) {
            val itemEntity = OrderItemEntity(
                orderReference = orderReference,
                status = OrderItemStatus.ADDED_BY_DRIVER,
                name = name,
                externalId = externalId,
                barcode = barcode,
                quantity = quantity,
                actualQuantity = quantity,
                costPerUnit = costPerUnit,
                totalCost = if (quantity != null && costPerUnit != null)
                    (costPerUnit * quantity).roundDouble(2)
                else
                    null,
                description = description,
                null,
                null,
                null,
                true,
                false
            )
            firebaseAnalyticsLog.logEvent("item_add")
            upsertItem(itemEntity)
            closeEvent.clear()
        } else {
            // A non-numeric id leaves selectedItemId null, so nothing is saved, but
            // closeEvent.clear is still called.
            selectedItemId?.let { updateItem(it, name, externalId, barcode, quantity, costPerUnit, description) }
            closeEvent.clear()
        }
    }

    fun onScanBarcode() {
        firebaseAnalyticsLog.logEvent("new_item_fill_barcode_via_scan")
        scanBarcodeRequest.clear()
    }

    /**
     * A non-blank id puts the screen in edit mode, and toIntOrNull turns a non-numeric id into
     * null. A blank id switches to manual entry and triggers a reload of all items for
     * driverBarcode.
     */
    fun onItemIdChanged(id: String, orderReference: String) {
        if (id.isNotBlank()) {
            manualEntry = false
            selectedItemId = id.toIntOrNull()
            currentItemId.postValue(id.toIntOrNull())
        } else {
            manualEntry = true
            selectedItemId = null
            reloadItemsEvent.clear()
        }
        // The checkbox visibility follows the prices setting, not a checkbox setting.
        checkboxVisibilityEvent.postValue(settings.pricesEnabled)
        this.orderReference.postValue(orderReference)
    }

    /**
     * These shared consumers ignore success values, since callers learn of changes through the
     * observed queries.
     */
    private object ItemDeletedConsumer : Consumer<Unit> {
        override fun accept(value: Unit) = Unit
    }

    private object ItemSavedConsumer : Consumer<Unit> {
        override fun accept(value: Unit) = Unit
    }

    private object ItemUpdatedConsumer : Consumer<Unit> {
        override fun accept(value: Unit) = Unit
    }
}
