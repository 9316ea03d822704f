/*
 * Base for fragments that show a map alongside order details. It exposes fixed tags for the map
 * and details child fragments and holds the current order-details fragment. It clears its view
 * cache when the view is destroyed.
 */
package com.dalmerio.mc.client.android.mapdetails.base

import com.google.android.gms.maps.SupportMapFragment
import com.dalmerio.mc.client.android.dialogs.WorkFlowFragment
import com.dalmerio.mc.client.android.ui.fragment.mapdetails.visibility.VisibilityFragment
import java.util.HashMap

abstract class MapDetailsBaseFragment : WorkFlowFragment() {

    /**
     * Hashmap for caching of views
     */
    private var mapCache: HashMap<*, *>? = null

    companion object {
        /**
         * simpleName returns null for anonymous classes, hence the nullable tag types.
         */
        val mapFragmentTag: String? = SupportMapFragment::class.simpleName
        val detailsTag: String? = VisibilityFragment::class.simpleName
    }

    /**
     * Fragments
     */
    internal var orderDetails: OrderDetailsBaseFragment? = null

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        mapCache?.clear()
    }
}
