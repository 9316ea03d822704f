/*
 * Rotates the bottom sheet's visibility button in step with how far the sheet is dragged open.
 */
package com.dalmerio.mc.client.android.dispatch

import android.view.View
import android.widget.ImageButton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dalmerio.maxunits.maximus_scs.R

open class BottomSheetRotationCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Looked up again on every slide event, so a sheet layout without this id would crash
        // here.
        val button = bottomSheet.findViewById<ImageButton>(R.id.btn_bottom_sheet_visibility)
        // An offset of 0 (collapsed) gives 0°, 1 (expanded) gives 180°, and 0.5 gives 90°.
        button.rotationX = slideOffset * 180
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }
}
