/*
 * Describes one navigation request as a sealed set of cases, which handleNavigation in this
 * package matches exhaustively with when. PopBackStack carries no data, so it is a single object.
 */
package com.dalmerio.mc.client.android.util.navigation2

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections

sealed class NavigationInfo {
    class NavigateToId(
        val destinationId: Int,
        val bundle: Bundle
    ): NavigationInfo()

    class NavigateWithDirections(
        val action: NavDirections
    ): NavigationInfo()

    class NavigateWithAction(
        val action: (NavController) -> Unit
    ): NavigationInfo()

    object PopBackStack: NavigationInfo()

    class PopBackStackTo(
        val destinationId: Int
    ): NavigationInfo()
}
