package com.dalmerio.mc.client.android.util.navigation2

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.util.idleFun

/**
 * Applies a NavigationInfo to this controller; onStackEmpty runs only when a pop call returns
 * false.
 */
internal fun NavController.handleNavigation(
    navInfo: NavigationInfo,
    onStackEmpty: () -> Unit = ::idleFun
) {
    // Adding a NavigationInfo subclass needs a matching branch here.
    when (navInfo) {
        is NavigationInfo.NavigateToId -> {
            this.navigate(navInfo.destinationId, navInfo.bundle)
        }

        is NavigationInfo.PopBackStackTo -> {
            val stackPopped = this.popBackStack(navInfo.destinationId, false)
            if (!stackPopped) {
                onStackEmpty()
            }
        }

        is NavigationInfo.PopBackStack -> {
            val stackPopped = this.popBackStack()
            if (!stackPopped) {
                onStackEmpty()
            }
        }

        is NavigationInfo.NavigateWithDirections -> {
            this.navigate(navInfo.action)
        }

        is NavigationInfo.NavigateWithAction -> {
            // The lambda gets this controller as its argument, for steps the other kinds cannot
            // express.
            navInfo.action(this)
        }
    }
}

/**
 * Returns [NavigationInfo] for order failure reason selection.
 *
 * @param orderReference reference of selected order
 * @param routeReference reference of selected route
 * @param routePointReference reference of selected route point
 */
internal fun orderFailReasonDestination(
    orderReference: String,
    routeReference: String,
    routePointReference: String
): NavigationInfo.NavigateToId {
    // "isOrderFail" is always true for this destination.
    return NavigationInfo.NavigateToId(
        R.id.orderFailReasonFragment,
        bundleOf(
            "isOrderFail" to true,
            "orderReference" to orderReference,
            "routeReference" to routeReference,
            "routePointReference" to routePointReference
        )
    )
}

/**
 * Returns [NavigationInfo] for returning to the account screen.
 */
internal fun returnToAccountDestination(): NavigationInfo.NavigateToId {
    // "wasOpen" is always true for this destination.
    return NavigationInfo.NavigateToId(
        R.id.returnToAccount,
        bundleOf(
            "wasOpen" to true
        )
    )
}
