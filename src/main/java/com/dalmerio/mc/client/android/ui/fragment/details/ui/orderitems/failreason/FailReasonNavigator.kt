/*
 * Takes the item name emitted by the view model's save step and moves to the confirmation screen.
 * It passes that name, the chosen reason, and the order, route and route-point references from
 * this screen's arguments.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.failreason

import androidx.navigation.NavController
import io.reactivex.functions.Consumer

internal class FailReasonNavigator(
    private val controller: NavController,
    private val failReason: String,
    private val args: ItemFailReasonFragmentArgs
) : Consumer<String> {
    /**
     * Runs on the main thread because the subscription observes there. The parameter is the item
     * name, or empty when the item has none.
     */
    override fun accept(cargoOrOrder: String) {
        controller.navigate(
            ItemFailReasonFragmentDirections.actionConfirmation(
                cargoOrOrder,
                failReason,
                args.orderReference,
                args.routeReference,
                args.routePointReference,
                "",
                ""
            )
        )
    }
}
