// Stand-in for the view accessors the Kotlin Android Extensions plugin made for layout scan_fragment on a fragment.
package kotlinx.android.synthetic.main.scan_fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan.core.camera.CameraSourcePreview
import com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan.core.camera.GraphicOverlay
import kotlinx.android.synthetic.main.SyntheticViews

/**
 * Searches only the fragment's own view tree, so a matching id in the activity outside it is not
 * found. Each access repeats the search.
 */
val Fragment.scan_image_after_scan_background
    get() = SyntheticViews.find<ImageView>(this, R.id.scan_image_after_scan_background)

val Fragment.scan_image_after_scan_icon
    get() = SyntheticViews.find<ImageView>(this, R.id.scan_image_after_scan_icon)

val Fragment.scan_layout_after_info
    get() = SyntheticViews.find<View>(this, R.id.scan_layout_after_info)

val Fragment.scan_text_success_item_name
    get() = SyntheticViews.find<TextView>(this, R.id.scan_text_success_item_name)

val Fragment.scan_text_success_item_barcode
    get() = SyntheticViews.find<TextView>(this, R.id.scan_text_success_item_barcode)

val Fragment.camera_scan_layout
    get() = SyntheticViews.find<View>(this, R.id.camera_scan_layout)

val Fragment.zebra_scan_layout
    get() = SyntheticViews.find<View>(this, R.id.zebra_scan_layout)

val Fragment.flash_button
    get() = SyntheticViews.find<View>(this, R.id.flash_button)

/**
 * Cast to the app's CameraSourcePreview without a check. The cast holds only if the layout
 * declares that class under this id.
 */
val Fragment.firePreview
    get() = SyntheticViews.find<CameraSourcePreview>(this, R.id.firePreview)

/**
 * Cast to the app's GraphicOverlay without a check, in the same way as firePreview.
 */
val Fragment.camera_preview_graphic_overlay
    get() = SyntheticViews.find<GraphicOverlay>(this, R.id.camera_preview_graphic_overlay)

val Fragment.scan_items_list_items
    get() = SyntheticViews.find<RecyclerView>(this, R.id.scan_items_list_items)

/**
 * With a generic id such as back, findViewById returns the first match in the fragment's tree if
 * the layout holds more than one.
 */
val Fragment.back
    get() = SyntheticViews.find<View>(this, R.id.back)

/**
 * Unlike flash_button and back, which are plain View, this is typed ImageView, so image calls need
 * no cast at the call site.
 */
val Fragment.showUnscanned
    get() = SyntheticViews.find<ImageView>(this, R.id.showUnscanned)
