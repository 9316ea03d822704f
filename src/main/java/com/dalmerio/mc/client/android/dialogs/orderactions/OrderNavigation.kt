/*
 * Picks the screen to return to after an order and runs order status actions. Three NavController
 * extensions chain from group details to run details to the run list, and navigateUpFromOrder
 * chooses where in that chain to start. handleOrderAction logs the action, applies the signature
 * rule for DONE, then hands the action to OrderActionProcessor.
 */
package com.dalmerio.mc.client.android.dialogs.orderactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController

import com.google.android.gms.maps.model.LatLng
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.db.OrderActionProcessor
import com.dalmerio.mc.client.android.db.room.entities.SignatureEntity
import com.dalmerio.mc.client.android.db.room.records.OrderRecord
import com.dalmerio.mc.client.android.db.room.records.RouteRecord
import com.dalmerio.mc.client.android.dialog.AlertType
import com.dalmerio.mc.client.android.http.model.OrderActionName
import com.dalmerio.mc.client.android.ui.activity.event.SingleLiveEvent
import com.dalmerio.mc.client.android.util.UiStatusResolver
import com.dalmerio.mc.client.android.util.logStatusChange
import com.dalmerio.mc.client.android.util.runAsync

fun NavController.backToGroup() {
    // With inclusive false the group screen stays on the stack; a false result means it is absent,
    // so the search moves on to the run screen.
    val hasGroup = popBackStack(R.id.groupOrderDetailsFragment, false)
    if (!hasGroup) backToRun()
}

fun NavController.backToRun() {
    val hasRun = popBackStack(R.id.runDetailsFragment, false)
    if (!hasRun) backToRunList()
}

fun NavController.backToRunList() {
    // Last link: if the run list is not in the back stack, it is opened with navigate.
    if (!popBackStack(R.id.runListScreenFragment, false)) {
        navigate(R.id.runListScreenFragment)
    }
}

object OrderNavigation {

fun navigateUpFromOrder(navController: NavController, record: RouteRecord?, routePointRef: String, orderRef: String) {
    when {
        // Both checks are negated: a false from hasNoActiveOrder leads to the group screen, a
        // false from hasNoOtherActiveOrder to the run screen, and only both true reach the run
        // list.
        !UiStatusResolver.hasNoActiveOrder(record, routePointRef, orderRef) -> navController.backToGroup()
        !UiStatusResolver.hasNoOtherActiveOrder(record, orderRef) -> navController.backToRun()
        else -> navController.backToRunList()
    }
}

fun handleOrderAction(
    settings: AppSettings,
    signature: LiveData<SignatureEntity>?,
    alertEvent: SingleLiveEvent<AlertType>,
    orderActionProcessor: OrderActionProcessor,
    routePointReference: String,
    orderReferenceLiveData: MutableLiveData<String>,
    routeRecord: OrderRecord,
    clz: String,
    action: OrderActionName,
    latLng: LatLng? = null,
): Boolean {
    logStatusChange("Setting ${action.actionName} status for ${routeRecord.orderEntity.reference}", clz)

    // With this setting on, DONE requires a signature. Both a null source and a source with no
    // value yet stop with SIGNATURE_ERROR and return false.
    if (action == OrderActionName.DONE && settings.isBlockCompletingWithoutSignature) {
        when {
            signature == null -> {
                alertEvent.value = AlertType.SIGNATURE_ERROR
                return false
            }
            signature.value == null -> {
                alertEvent.value = AlertType.SIGNATURE_ERROR
                return false
            }
        }
    }

    // With no order reference value, processing is skipped yet true is still returned; true means
    // only that the signature check passed.
    val route = orderReferenceLiveData.value

    if (route != null) {
        runAsync {
            orderActionProcessor.processAction(routeRecord, action, routePointReference, route, latLng)
        }
    }

    return true
}
}
