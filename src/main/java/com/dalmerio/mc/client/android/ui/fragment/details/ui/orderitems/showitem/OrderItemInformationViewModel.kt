/*
 * Backs the screen for one order item. The ID and order reference passed to openItem select live
 * database queries for the item and its order, and itemState merges the two into an OrderItemState
 * that sets the shown button colour and captions. Quantity edits change the current item entity in
 * place and repost it. Only applyQuantityInput and confirmReset write the item back to the
 * database, on viewModelScope. The edit methods and both observers share the flags pendingAddShown
 * and unsavedChange, which decide when the observers prefill the actual quantity with the ordered
 * quantity.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.showitem

import android.text.Editable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.db.room.MxDb
import com.dalmerio.mc.client.android.db.room.entities.OrderItemEntity
import com.dalmerio.mc.client.android.db.room.records.OrderRecord
import com.dalmerio.mc.client.android.factories.ResourceHelper
import com.dalmerio.mc.client.android.http.model.OrderItemStatus
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger
import com.dalmerio.mc.client.android.ui.activity.event.SingleLiveEvent
import com.dalmerio.mc.client.android.util.coroutines.CoroutineDispatchers
import com.dalmerio.mc.client.android.util.nonNull
import com.dalmerio.mc.client.android.util.slf4jLogger
import com.dalmerio.mc.client.android.util.switchMapLiveData
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderItemInformationViewModel(
    private val mxDb: MxDb,
    private val resourceProvider: ResourceHelper,
    private val settings: AppSettings,
    private val analyticsLog: AnalyticsLogger,
    private val dispatchers: CoroutineDispatchers
) : ViewModel() {

    /**
     * One-shot signals to the view, each raised from the action methods below.
     */
    val closeEvent = SingleLiveEvent<Unit>()
    val messageEvent = SingleLiveEvent<Int>()
    val itemResetEvent = SingleLiveEvent<Unit>()
    val scanModeEnabled = SingleLiveEvent<Boolean>()
    /**
     * Kept private so only postDescription can emit, while the view observes the read-only
     * descriptionData.
     */
    private val descriptionEvent = SingleLiveEvent<String>()
    val descriptionData: LiveData<String> = descriptionEvent
    private val partialCheckEvent = SingleLiveEvent<Unit>()
    val partialCheckData: LiveData<Unit> = partialCheckEvent

    private val orderReference = MutableLiveData<String>()
    /**
     * Each reference posted by openItem swaps the observed query to that order's record.
     */
    private val orderRecordLiveData = orderReference.switchMapLiveData { orderReference ->
        mxDb.orderDao().getOrderRecord(orderReference)
    }.nonNull()
    private val orderItemId = MutableLiveData<Int>()
    /**
     * Typed as mutable so the edit methods can post the edited entity back into the same stream
     * the observers read.
     */
    private val orderItemLiveData: MutableLiveData<OrderItemEntity> =
        orderItemId.switchMapLiveData {
            mxDb.orderItemDao().getCurrentOrderItem(it)
        }.nonNull()

    /**
     * Both sources get observers with identical logic, so the state is recomputed when either side
     * changes, but only once both hold a value.
     */
    val itemState: LiveData<OrderItemState> = MediatorLiveData<OrderItemState>().apply {
        addSource(
            orderItemLiveData,
            RecordItemObserver(
                orderItemLiveData = orderItemLiveData,
                orderRecordLiveData = orderRecordLiveData,
                result = this,
                viewModel = this@OrderItemInformationViewModel
            )
        )
        addSource(
            orderRecordLiveData,
            RecordItemSourceObserver(
                orderItemLiveData = orderItemLiveData,
                orderRecordLiveData = orderRecordLiveData,
                result = this,
                viewModel = this@OrderItemInformationViewModel
            )
        )
    }

    /**
     * Set by openItem and read only to log scanning_item_check.
     */
    private var scanningItem: Boolean? = null
    /**
     * Guards the one-time prefill in claimPendingAdd; confirmReset clears it so the prefill can
     * happen once more.
     */
    private var pendingAddShown = false
    /**
     * Only confirmReset sets this true; quantity edits, openItem and regaining focus clear it.
     * While it is true, every state recomputation on an arrived order refills the active item's
     * quantity.
     */
    private var unsavedChange = false

    fun incrementQuantity(inputText: Editable?) {
        // Empty or non-numeric input leaves the item untouched. The entity is changed in place and
        // reposted, but it is not saved until applyQuantityInput runs.
        val item = inputText.toString().toIntOrNull() ?: return
        itemState.value?.item?.let {
            // Clearing the flag keeps the observers from overwriting the new quantity with the
            // ordered one.
            unsavedChange = false
            it.actualQuantity = item + 1
            orderItemLiveData.postValue(it)
        }
    }

    fun showItemStatusMessage() {
        // A fail reason means the item was rejected, and any other item is reported as delivered.
        val resourse = if (orderItemLiveData.value?.failReason != null) {
            R.string.item_was_rejected
        } else {
            R.string.item_was_delivered
        }
        messageEvent.postValue(resourse)
    }

    fun confirmReset() {
        orderItemLiveData.value?.let { orderItemEntity ->
            pendingAddShown = false
            // On an arrived order, this flag and the cleared pendingAddShown make the observers
            // prefill the reposted entity with the ordered quantity.
            unsavedChange = true
            with(orderItemEntity) {
                failReason = null
                isRejected = false
                isPicked = false
                status = OrderItemStatus.NOT_CHECKED
            }
            slf4jLogger.logOrderItem(orderItemEntity)
            orderItemEntity.actualQuantity = 0
            // A copy is stored, as the observers refill the posted entity's quantity.
            val resetItem = orderItemEntity.copy().also { it.id = orderItemEntity.id }
            viewModelScope.launch {
                updateItemInDb(resetItem)
            }
            orderItemLiveData.postValue(orderItemEntity)
            itemResetEvent.clear()
        }
    }

    fun openItem(fromScanRotation: Boolean, id: Int, orderReference: String) {
        // Kept for analytics only; the reference and ID posts start the two queries that feed
        // itemState.
        scanningItem = fromScanRotation
        this.orderReference.postValue(orderReference)
        orderItemId.postValue(id)
        unsavedChange = false
        // Scan mode follows the pricesEnabled setting as it stands when the item is opened.
        scanModeEnabled.postValue(settings.pricesEnabled)
        analyticsLog.logEvent("item_open")
    }

    fun onFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            unsavedChange = false
        }
    }

    suspend fun updateItemInDb(orderItemEntity: OrderItemEntity) {
        // Moves the DAO call onto the default dispatcher. Callers launch it on viewModelScope, so
        // a pending write may be cancelled along with the ViewModel.
        withContext(dispatchers.defaultDispatcher) {
            with (mxDb.orderItemDao()) {
                updateSuspend(orderItemEntity)
            }
        }
    }

    fun postDescription(desc: String?) {
        descriptionEvent.postValue(desc)
    }

    fun requestClose() {
        closeEvent.clear()
    }

    fun requestPartialCheck() {
        partialCheckEvent.clear()
    }

    fun applyQuantityInput(inputValue: Editable?) {
        unsavedChange = false
        // Non-numeric input returns without saving, though the unsaved flag is still cleared.
        inputValue.toString().toIntOrNull()?.let { inputNumber ->
            orderItemLiveData.value?.let {
                it.actualQuantity = inputNumber
                // Example with an ordered quantity of 5: input 0 gives NOT_CHECKED, input 3 gives
                // PARTIALLY_CHECKED, and input 5 or 7 gives CHECKED.
                it.status = when {
                    inputNumber <= 0 -> OrderItemStatus.NOT_CHECKED
                    inputNumber < it.quantityNotNull -> OrderItemStatus.PARTIALLY_CHECKED
                    else -> OrderItemStatus.CHECKED
                }
                slf4jLogger.logOrderItem(it)
                // The write runs asynchronously, and the event below is raised without waiting for
                // it.
                viewModelScope.launch {
                    updateItemInDb(it)
                }
                logItemActions(it, inputNumber)
                // A short count leads to the partial-check flow, and a full or extra count closes
                // the screen. Input 0 against an ordered 5 also takes the partial path.
                if (inputNumber < it.quantityNotNull) {
                    partialCheckEvent.clear()
                } else {
                    closeEvent.clear()
                }
            }
        }
    }

    fun decrementQuantity(inputText: Editable?) {
        val item = inputText.toString().toIntOrNull() ?: return
        // Stops at zero, so this button never makes the quantity negative.
        if (item > 0) {
            itemState.value?.item?.let {
                unsavedChange = false
                it.actualQuantity = item - 1
                orderItemLiveData.postValue(it)
            }
        }
    }

    private fun isUnsavedPendingArrival(order: OrderRecord, item: OrderItemEntity): Boolean {
        // All three conditions must hold; while they do, the observers keep resetting the actual
        // quantity to the ordered one.
        return order.orderEntity.status.isArrived()
                && resolveItemState(item) is ActiveState
                && unsavedChange
    }

    private fun resolveItemState(item: OrderItemEntity): OrderItemState {
        // The checks run in order, so a failed item stays FailedState even when its status is
        // CHECKED.
        return when {
            item.failReason != null ->
                FailedState(item, R.string.items_checked_count)
            item.status == OrderItemStatus.CHECKED ->
                DeliveredState(item, R.string.items_checked_count)
            else -> {
                val (buttonColor, buttonCaption) = resolveButtonStyle(item)
                ActiveState(item, buttonColor, buttonCaption)
            }
        }
    }

    // Returns true only the first time an active item is seen on an arrived order.
    private fun claimPendingAdd(order: OrderRecord, item: OrderItemEntity): Boolean {
        // Once the flag is set, later emissions return false until confirmReset clears it.
        if (!order.orderEntity.status.isArrived()
            || pendingAddShown
            || resolveItemState(item) !is ActiveState
        ) {
            return false
        }
        pendingAddShown = true
        return true
    }

    private fun resolveButtonStyle(item: OrderItemEntity): Pair<Int, Int> {
        // Example with an ordered quantity of 5: actual 0 gives the negative colour and
        // reject_add_reason, actual 3 gives checked_and_add_reason, and actual 5 or more gives
        // checked_count.
        return when {
            item.actualQuantityNotNull <= 0 -> {
                Pair(
                    resourceProvider.getColor(R.color.button_negative),
                    R.string.reject_add_reason
                )
            }
            item.actualQuantityNotNull < item.quantityNotNull -> {
                Pair(resourceProvider.getColor(R.color.button_main), R.string.checked_and_add_reason)
            }
            else -> {
                Pair(resourceProvider.getColor(R.color.button_main), R.string.checked_count)
            }
        }
    }

    private fun logItemActions(orderItem: OrderItemEntity, inputValue: Int) {
        // The checks are independent, so one call can log several events. With an ordered 5 and
        // input 3 it logs quantity_set and item_reject_button; with input 0 it logs only
        // item_reject_button, plus scanning_item_check if the item was opened from a scan.
        if (orderItem.status == OrderItemStatus.CHECKED) {
            analyticsLog.logEvent("item_check_button")
        }
        if (orderItem.actualQuantityNotNull != orderItem.quantityNotNull
                && orderItem.actualQuantityNotNull != 0) {
            analyticsLog.logEvent("quantity_set")
        }
        if (scanningItem == true) {
            analyticsLog.logEvent("scanning_item_check")
        }
        if (inputValue < orderItem.quantityNotNull) {
            analyticsLog.logEvent("item_reject_button")
        }
    }

    /**
     * Attached to the item source. The emitted value is ignored, and the current values of both
     * sources are read instead.
     */
    class RecordItemObserver<T>(
        private val orderItemLiveData: LiveData<OrderItemEntity>,
        private val orderRecordLiveData: LiveData<OrderRecord>,
        private val result: MediatorLiveData<OrderItemState>,
        private val viewModel: OrderItemInformationViewModel
    ) : Observer<T> {
        override fun onChanged(value: T) {
            orderItemLiveData.value?.let {
                orderRecordLiveData.value?.let { orderRecord ->
                    if (viewModel.claimPendingAdd(orderRecord, it)
                        || viewModel.isUnsavedPendingArrival(orderRecord, it)) {
                        it.actualQuantity = it.quantityNotNull
                    }
                    // The order status decides first: not started, arrived (item-level state), and
                    // otherwise a completed order split by fail reason.
                    result.value = when {
                        orderRecord.orderEntity.status.isNotStarted() -> NotStartedState(it)
                        orderRecord.orderEntity.status.isArrived() -> viewModel.resolveItemState(it)
                        it.failReason != null -> CompletedFailedState(it)
                        else -> CompletedState(it)
                    }
                }
            }
        }
    }

    /**
     * Same logic as RecordItemObserver, attached to the order source so that a change in order
     * status alone recomputes the state.
     */
    class RecordItemSourceObserver<T>(
        private val orderItemLiveData: LiveData<OrderItemEntity>,
        private val orderRecordLiveData: LiveData<OrderRecord>,
        private val result: MediatorLiveData<OrderItemState>,
        private val viewModel: OrderItemInformationViewModel
    ) : Observer<T> {
        override fun onChanged(value: T) {
            orderItemLiveData.value?.let {
                orderRecordLiveData.value?.let { orderRecord ->
                    if (viewModel.claimPendingAdd(orderRecord, it)
                        || viewModel.isUnsavedPendingArrival(orderRecord, it)) {
                        it.actualQuantity = it.quantityNotNull
                    }
                    result.value = when {
                        orderRecord.orderEntity.status.isNotStarted() -> NotStartedState(it)
                        orderRecord.orderEntity.status.isArrived() -> viewModel.resolveItemState(it)
                        it.failReason != null -> CompletedFailedState(it)
                        else -> CompletedState(it)
                    }
                }
            }
        }
    }
}
