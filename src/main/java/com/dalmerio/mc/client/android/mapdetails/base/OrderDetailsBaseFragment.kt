/*
 * Base for order-details fragments that a host binds to one route, order and route point, plus a
 * click callback. The two binder methods differ only in whether they set expanded. Private setters
 * mean only these binders write the bound state, and subclasses react to location updates. The
 * view cache is cleared when the view is destroyed.
 */
package com.dalmerio.mc.client.android.mapdetails.base

import android.location.Location
import com.dalmerio.mc.client.android.dialogs.ViewModelFragment
import java.util.HashMap

abstract class OrderDetailsBaseFragment : ViewModelFragment() {

    var routeReference: String? = null
        private set

    var orderReference: String? = null
        private set

    var routePointReference: String? = null
        private set

    /**
     * Stays null until a binder runs, so null means unbound rather than collapsed.
     */
    var expanded: Boolean? = null
        private set

    /**
     * Replaced on every bind, so it always holds the callback from the latest binder call.
     */
    var clickCallback: ((reference: String) -> Unit)? = null
        private set

    /**
     * Hashmap for caching of views
     */
    private var cache: HashMap<*, *>? = null

    abstract fun onLocationUpdated(location: Location?)

    fun bindOrderDetails(
        orderReference: String,
        routePointReference: String,
        routeReference: String,
        click: ((reference: String) -> Unit)
    ) {
        this.routeReference = routeReference
        this.orderReference = orderReference
        this.routePointReference = routePointReference
        // The value is false here and true in bindExpandedOrderDetails, and every other field is
        // assigned identically.
        this.expanded = false
        this.clickCallback = click
    }

    fun bindExpandedOrderDetails(
        orderReference: String,
        routePointReference: String,
        routeReference: String,
        click: ((reference: String) -> Unit)
    ) {
        this.routeReference = routeReference
        this.orderReference = orderReference
        this.routePointReference = routePointReference
        this.expanded = true
        this.clickCallback = click
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        cache?.clear()
    }
}
