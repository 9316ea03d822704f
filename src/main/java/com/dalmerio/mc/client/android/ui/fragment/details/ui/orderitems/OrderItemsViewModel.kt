/*
 * Backs an order's item list screen with LiveData. updateReferences sets the order and route point
 * references and then the route reference, which drives a chain from route to route point to order
 * to items. From that chain come the counts, total cost, price and add-permission flags and the
 * adapter parameters. User actions arrive as method calls that either write item check state to
 * the Room database off the main thread or fire one-shot events for the screen, and the Rx
 * disposables are released in onCleared.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.database.RouteRepository
import com.dalmerio.mc.client.android.db.room.MxDb
import com.dalmerio.mc.client.android.db.room.entities.OrderItemEntity
import com.dalmerio.mc.client.android.http.model.OrderItemStatus
import com.dalmerio.mc.client.android.http.model.OrderStatus
import com.dalmerio.mc.client.android.log.analytics.AnalyticsLogger
import com.dalmerio.mc.client.android.ui.activity.event.SingleLiveEvent
import com.dalmerio.mc.client.android.util.coroutines.CoroutineDispatchers
import com.dalmerio.mc.client.android.util.logError
import com.dalmerio.mc.client.android.util.logTag
import com.dalmerio.mc.client.android.util.mapLiveData
import com.dalmerio.mc.client.android.util.nonNull
import com.dalmerio.mc.client.android.util.slf4jLogger
import com.dalmerio.mc.client.android.util.switchMapLiveData
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class OrderItemsViewModel(
    private val routesRepository: RouteRepository,
    private val settings: AppSettings,
    private val mxDb: MxDb,
    private val analyticsLog: AnalyticsLogger,
    private val dispatchers: CoroutineDispatchers
) : ViewModel() {

    /**
     * Read inside the derived-data lambdas, so it must be set before the route reference gets a
     * value; updateReferences keeps that order.
     */
    private lateinit var orderReference: String
    private lateinit var routePointReference: String

    private val disposables = CompositeDisposable()

    val checkAllEventProp: SingleLiveEvent<Unit>
        get() = checkAllEvent

    /**
     * Reloads each item by id instead of trusting the passed snapshot, marks it shown and checked,
     * logs it and writes it back, one item at a time.
     */
    private suspend fun updateItemsInDb(items: List<OrderItemEntity>) =
        withContext(dispatchers.defaultDispatcher) {
            items.forEach {
                val orderItem = mxDb.orderItemDao().getCurrentOrderItemSync(it.id)
                orderItem.isShowed = true
                orderItem.checkStatus()
                slf4jLogger().logOrderItem(orderItem)

                mxDb.orderItemDao().update(orderItem)
            }
        }

    fun selectOrder(orderRef: String) = orderRefEvent.postValue(orderRef)

    /**
     * Runs the read-modify-write on the Rx io scheduler; the subscription joins disposables so
     * onCleared can drop it.
     */
    fun setItemChecked(item: OrderItemEntity, checked: Boolean) =
        disposables.add(
            Observable.fromCallable {
                val orderItem = mxDb.orderItemDao().getCurrentOrderItemSync(item.id)
                orderItem.isShowed = true
                if (checked) {
                    orderItem.checkStatus()
                } else {
                    orderItem.uncheckStatus()
                }
                analyticsLog.logEvent("item_check_tickbox")
                slf4jLogger().logOrderItem(orderItem)

                mxDb.orderItemDao().update(orderItem)
            }
                .subscribeOn(Schedulers.io())
                .subscribe({ }, {
                    // A failure whose message is null is not logged, because logError is called on
                    // the message.
                    it.message?.logError(logTag(), it)
                })
        )

    fun updateReferences(orderRef: String, routePointRef: String, routeRef: String) {
        // When all three references match the current ones, nothing is set, so the route reference
        // is not set again and does not retrigger the chain built on it.
        if (::orderReference.isInitialized && orderRef == this.orderReference &&
            ::routePointReference.isInitialized && routePointRef == this.routePointReference &&
            routeReferenceLiveData.value == routeRef
        ) return
        // Both plain references are assigned before the route reference changes, so the lambdas
        // that run for the new route read the new values.
        this.orderReference = orderRef
        this.routePointReference = routePointRef
        // setValue must run on the main thread.
        routeReferenceLiveData.setValue(routeRef)
    }

    override fun onCleared() = disposables.dispose()

    fun getAllowDriverAddLiveData(): LiveData<Boolean> = allowDriverAddLiveData

    private val routeReferenceLiveData = MutableLiveData<String>()

    private val routeLiveData =
        routeReferenceLiveData
            .switchMapLiveData { routesRepository.getRoute(it) }
            .nonNull()

    private val routePointLiveData =
        routeLiveData.mapLiveData { route ->
            route.routePoints.find {
                // Yields null when no route point has the stored reference.
                it.routePointEntity.reference == this.routePointReference
            }
        }.nonNull()

    private val orderLiveData =
        routePointLiveData.mapLiveData { routePoint ->
            routePoint.allocations.find {
                // Matches the allocation by its first order's reference and yields that order.
                it.orders.firstOrNull()?.orderEntity?.reference == orderReference
            }?.orders?.firstOrNull()
        }.nonNull()

    /**
     * Settings are read on each order emission, so the parameters pick up setting changes only
     * when the order emits again.
     */
    val orderItemsStateLiveData =
        orderLiveData.mapLiveData { order ->
            ItemAdapterParams(
                order.orderEntity.status,
                order.orderItems.isEmpty(),
                settings.enableCheckbox,
                settings.enablePrices
            )
        }.nonNull()

    val orderItemsLiveData = orderLiveData.mapLiveData { it.orderItems }.nonNull()

    val checkedCountLiveData =
        orderItemsLiveData.mapLiveData { items ->
            Pair(
                items.filter { it.failReason != null || it.status == OrderItemStatus.CHECKED || it.status == OrderItemStatus.ADDED_BY_DRIVER }.size,
                items.size
            )
        }

    // Emits false when adding is not allowed, so the permission follows status changes
    private val allowDriverAddLiveData =
        orderLiveData.mapLiveData {
            if ((it.orderEntity.status in EDITABLE_STATUSES) && settings.allowDriverToAddOrderItems) {
                true
            } else {
                false
            }
        }.nonNull()

    val itemSearchEvent = SingleLiveEvent<Pair<Int, Int>>()

    val totalCostLiveData =
        orderItemsLiveData.mapLiveData {
            // A missing cost or quantity counts as zero: items at 2.5 × 4 and null × 3 give 10.0.
            it.sumByDouble { item -> (item.costPerUnit ?: 0.0) * (item.actualQuantity ?: 0) }
        }

    val showPricesLiveData =
        orderItemsLiveData.mapLiveData {
            it.isNotEmpty() && settings.enablePrices
        }

    private val filteredItemsMutable = MutableLiveData<List<OrderItemEntity>?>()
    val filteredItemsLiveData: LiveData<List<OrderItemEntity>?> = filteredItemsMutable

    private val reloadEvent = SingleLiveEvent<Unit>()
    val reloadLiveData: LiveData<Unit> = reloadEvent
    val uncheckAllEvent = SingleLiveEvent<Unit>()
    private val checkAllEvent = SingleLiveEvent<Unit>()
    private val orderRefEvent = SingleLiveEvent<String>()
    val orderRefLiveData: LiveData<String> = orderRefEvent
    val addedItemIdEvent = SingleLiveEvent<String>()
    val checkedItemIdEvent = SingleLiveEvent<Int>()
    val hideSearchEvent = SingleLiveEvent<Unit>()
    val showSearchEvent = SingleLiveEvent<Unit>()
    val checkedToggleEvent = SingleLiveEvent<Boolean>()
    /**
     * Starts true, so the first toggle posts false.
     */
    private var allChecked = true

    fun reload() = reloadEvent.clear()

    fun refresh()  = reloadEvent.clear()

    fun toggleCheckedFilter(visibleItemCount: Int) {
        allChecked = !allChecked
        checkedToggleEvent.postValue(allChecked)
        val data = orderItemsLiveData.value
        // If the caller shows at least as many rows as there are items, only NOT_CHECKED items are
        // posted; otherwise the full list comes back. With five items, a visible count of five
        // gives the unchecked ones and a count of two gives all five. When there are no items yet,
        // null is posted.
        filteredItemsMutable.postValue(if (visibleItemCount >= (data?.size ?: 0)) {
            data?.filter { it.status == OrderItemStatus.NOT_CHECKED }
        } else {
            data
        })
    }

    fun onItemClicked(item: OrderItemEntity) {
        // Items the driver added are sent by id as a string and all others by their Int id, on
        // separate events.
        if (item.isAddedByDriver())
            addedItemIdEvent.postValue(item.id.toString())
        else
            checkedItemIdEvent.postValue(item.id)
    }

    fun onUncheckAllClicked() = uncheckAllEvent.clear()

    fun onDeliveryClicked() {
        analyticsLog.logEvent("items_delivery")
        // The delivery click is always logged, but check-all fires only when both check-all and
        // checkboxes are enabled.
        if (settings.enableCheckAll && settings.enableCheckbox) {
            checkAllEvent.clear()
        }
    }

    fun onPreDeliveryClicked() {
        analyticsLog.logEvent("items_pre_delivery")
    }

    fun onSearchVisibilityChanged(visible: Boolean) {
        analyticsLog.logEvent("item_search")
        when {
            visible -> if (settings.allowDriverToAddOrderItems) {
                showSearchEvent.clear()
            }
            else -> {
                // Hiding the search posts the current checked and total pair, which can be null
                // before any items load.
                itemSearchEvent.postValue(checkedCountLiveData.value)
                if (settings.allowDriverToAddOrderItems) hideSearchEvent.clear()
            }
        }
    }

    fun filterItems(text: String) {
        // Matches a case-insensitive substring through uppercase. A null name becomes empty and so
        // matches only empty text, while empty text matches every item.
        filteredItemsMutable.postValue(
            orderItemsLiveData.value?.filter { it.name.orEmpty().uppercase().contains(text.uppercase()) })
    }

    internal fun checkAll() {
        // Takes the current item snapshot and stops if none has loaded. The launch uses
        // viewModelScope, so it is cancelled when the ViewModel is cleared.
        val items = orderItemsLiveData.value ?: return
        viewModelScope.launch {
            updateItemsInDb(items)
        }
    }

    companion object {

        /**
         * The order statuses in which allowDriverAddLiveData can be true.
         */
        private val EDITABLE_STATUSES = arrayOf(
            OrderStatus.COMMITTED,
            OrderStatus.DELIVERY_ON_MOVE,
            OrderStatus.DELIVERY_ARRIVED,
            OrderStatus.PICKUP_ON_MOVE,
            OrderStatus.PICKUP_ARRIVED
        )
    }
}
