/*
 * Turns a route point record into a map marker, either as Google Maps MarkerOptions or as a
 * RoutePointMarker value. The point type decides everything. Depot and back-to-depot points get
 * the depot icon, and the end and stop types get the last-stop icon. WORK points get a
 * RoutePointMarkerView bound to the record and filters. Both public methods share the same
 * helpers, so title, anchor and bitmap agree between the two forms, and for WORK points both pass
 * on the exception the view throws when no order passes the filters.
 */
package com.dalmerio.mc.client.android.inject.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.db.room.records.RoutePointRecord
import com.dalmerio.mc.client.android.factories.ResourceHelper
import com.dalmerio.mc.client.android.http.model.RoutePointType
import com.dalmerio.mc.client.android.ui.fragment.details.ui.rundetails.FilterType
import com.dalmerio.mc.client.android.util.DateFormatter
import com.dalmerio.mc.client.android.util.loadBitmap

class RoutePointMarkerFactory(
    private val context: Context,
    private val resourceProvider: ResourceHelper,
    private val dateFormatUtils: DateFormatter
) {
    /**
     * These when expressions have no else branch, so a new point type will not compile until it is
     * handled here, in createIconBitmap and in createIconDrawable.
     */
    private fun toMarkerType(record: RoutePointRecord): RoutePointMarkerType {
        return when (record.routePointEntity.pointType) {
            RoutePointType.DEPOT, RoutePointType.BACK_TO_DEPOT -> RoutePointMarkerType.DEPOT
            RoutePointType.WORK_END, RoutePointType.SPECIFY_END, RoutePointType.STOP, RoutePointType.UNKNOWN -> RoutePointMarkerType.STOP
            RoutePointType.WORK -> RoutePointMarkerType.WORK
        }
    }

    /**
     * Wraps the depot drawable in an ImageView so createIconBitmap can render it the same way as
     * the work view.
     */
    private fun createDepotView(): ImageView {
        val img = ImageView(context)
        img.setImageDrawable(resourceProvider.getDrawable(R.drawable.ic_dc_map))
        return img
    }

    private fun createLastStopView(): ImageView {
        val img = ImageView(context)
        img.setImageDrawable(resourceProvider.getDrawable(R.drawable.ic_last_stop_map))
        return img
    }

    /**
     * Inflates and binds a new view on every call; binding throws IllegalArgumentException when
     * none of the record's orders pass the filters.
     */
    private fun createWorkView(
        record: RoutePointRecord,
        filters: List<FilterType>
    ): RoutePointMarkerView {
        return RoutePointMarkerView(context).apply {
            bindRoutePoint(record, dateFormatUtils, filters)
        }
    }

    /**
     * Picks a view by point type and passes it to loadBitmap to get the marker image, so toMarker
     * and toMarkerOptions each build their own view.
     */
    private fun createIconBitmap(record: RoutePointRecord, filters: List<FilterType>): Bitmap {
        return when (record.routePointEntity.pointType) {
            RoutePointType.DEPOT, RoutePointType.BACK_TO_DEPOT -> createDepotView()
            RoutePointType.WORK_END, RoutePointType.SPECIFY_END, RoutePointType.STOP, RoutePointType.UNKNOWN -> createLastStopView()
            RoutePointType.WORK -> createWorkView(record, filters)
        }.loadBitmap()
    }

    /**
     * Returns a resource drawable without building a view; WORK points always get
     * ic_status_new_map here, whatever their status.
     */
    private fun createIconDrawable(record: RoutePointRecord, filters: List<FilterType>): Drawable? {
        return when (record.routePointEntity.pointType) {
            RoutePointType.DEPOT, RoutePointType.BACK_TO_DEPOT -> resourceProvider.getDrawable(
                R.drawable.ic_dc_map
            )
            RoutePointType.WORK_END, RoutePointType.SPECIFY_END, RoutePointType.STOP, RoutePointType.UNKNOWN -> resourceProvider.getDrawable(
                R.drawable.ic_last_stop_map
            )
            RoutePointType.WORK -> resourceProvider.getDrawable(R.drawable.ic_status_new_map)
        }
    }

    /**
     * With anchor x fixed at 0.5, a y of 1 puts the bottom centre of the WORK pin on the position,
     * while 0.5 centres depot and stop icons on it.
     */
    private fun getAnchorY(record: RoutePointRecord): Float {
        return if (record.routePointEntity.pointType == RoutePointType.WORK) {
            1f
        } else {
            0.5f
        }
    }

    fun toMarkerOptions(routePointRecord: RoutePointRecord, filters: List<FilterType>): MarkerOptions {
        return MarkerOptions().apply {
            title(routePointRecord.routePointEntity.reference)
            anchor(
                0.5f,
                getAnchorY(routePointRecord)
            )
            position(routePointRecord.routePointEntity.point.toLatLng())
            icon(
                BitmapDescriptorFactory.fromBitmap(
                    createIconBitmap(
                        routePointRecord,
                        filters
                    )
                )
            )
        }
    }

    /**
     * Carries raw lat and lon instead of a LatLng, along with both the rendered bitmap and the
     * static drawable.
     */
    fun toMarker(routePointRecord: RoutePointRecord, filters: List<FilterType>): RoutePointMarker {
        return RoutePointMarker(
            routePointRecord.routePointEntity.reference,
            toMarkerType(routePointRecord),
            getAnchorY(routePointRecord),
            routePointRecord.routePointEntity.point.lat,
            routePointRecord.routePointEntity.point.lon,
            createIconBitmap(routePointRecord, filters),
            createIconDrawable(routePointRecord, filters),
        )
    }
}
