/*
 * Defines the base view model for an order-actions screen. Subclasses supply the LiveData for
 * buttons, texts, order state, menu options and navigator/timer visibility, and handle lifecycle
 * and user callbacks. The base class owns four event streams and a few logging helpers, each of
 * which calls the abstract sendLog. The extend-order screen is logged at most once between
 * limit-order displays.
 */
package com.dalmerio.mc.client.android.dispatch.viewmodel.navigation

import android.location.Location
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalmerio.mc.client.android.db.room.entities.RoutePointEntity
import com.dalmerio.mc.client.android.http.model.OrderActionName
import com.dalmerio.mc.client.android.http.model.Point
import com.dalmerio.mc.client.android.model.OrderIcon
import com.dalmerio.mc.client.android.dialog.AlertType
import com.dalmerio.mc.client.android.mapdetails.base.MapProvider
import com.dalmerio.mc.client.android.ui.activity.event.SingleLiveEvent
import com.dalmerio.mc.client.android.util.SubjectHolder
import com.dalmerio.mc.client.android.util.events.OrderScreenEvent

abstract class OrderActionsViewModel : ViewModel() {

    init {
        // This instance is created but never kept
        MutableLiveData<Any>()
    }

    val pointLocationEvents = SingleLiveEvent<Pair<Point, Location?>>()
    val orderEvents = SingleLiveEvent<AlertType>()
    val mapEvents = SingleLiveEvent<MapProvider>()
    val locationEvents = SingleLiveEvent<Location>()

    abstract val actionButtons: LiveData<ActionButtonSettings?>
    abstract val title: LiveData<String?>
    abstract val subtitle: LiveData<String?>
    abstract val price: LiveData<String?>
    abstract val activeOrderState: LiveData<OrderIcon>
    abstract val menuOptions: LiveData<List<MenuOptionsSettings>>
    abstract val navigatorVisible: LiveData<Boolean>
    abstract val timerVisible: LiveData<Boolean>

    /**
     * Subclasses must assign this before it is read; as a lateinit property, an earlier read
     * throws UninitializedPropertyAccessException.
     */
    protected lateinit var activeRouteRoutePoints: LiveData<List<RoutePointEntity>>
    /**
     * Lets showExtendOrderScreen log only once, and only showLimitOrderScreen clears it; for
     * example, the calls extend, extend, limit, extend log ExtendOrderScreen twice.
     */
    private var isExtendOrderShown = false
    /**
     * Separate from the sendLog parameter of the same name, which defaults to 0 when a caller
     * leaves it out.
     */
    var allocationIndex = 4

    abstract fun onStart()

    abstract fun onStop()

    abstract fun onDestroy()

    abstract fun onBackPressed()

    abstract fun onCancel()

    abstract fun onConfirm()

    abstract fun onMenuOptionSelected(id: Int)

    abstract fun onRefresh()

    abstract fun onOrderEvent(event: AlertType)

    fun onNavigateOrderClicked() {
        // Sets only navigatorIsNeed, and all other flags keep their defaults.
        sendLog(OrderScreenEvent.ClickNavigateOrder, navigatorIsNeed = true)
    }

    fun showLimitOrderScreen() {
        sendLog(OrderScreenEvent.LimitOrderScreen)
        // Resetting after logging lets the next showExtendOrderScreen call log again.
        isExtendOrderShown = false
    }

    fun showExtendOrderScreen() {
        if (!isExtendOrderShown) {
            sendLog(OrderScreenEvent.ExtendOrderScreen)
            isExtendOrderShown = true
        }
    }

    /**
     * Every Boolean flag defaults to false, backPressSubject to null and allocationIndex to 0, so
     * callers name only what they turn on.
     */
    internal abstract fun sendLog(
        nameOfEvent: OrderScreenEvent,
        inTimeIsNeed: Boolean = false,
        itemsNumberIsNeed: Boolean = false,
        fixedAmountIsNeed: Boolean = false,
        navigatorIsNeed: Boolean = false,
        backPressSubject: SubjectHolder? = null,
        allocationIndex: Int = 0
    )

    /**
     * Pairs an order action with its label and click handler for actionButtons, and both label and
     * handler may be null.
     */
    data class ActionButtonSettings(
        val action: OrderActionName,
        val name: String?,
        val onClickListener: View.OnClickListener?
    )

    data class MenuOptionsSettings(
        val itemId: Int,
        val name: String?
    )
}
