// Stand-in for the view accessors the Kotlin Android Extensions plugin made for layout f_order_details_map on a fragment.
package kotlinx.android.synthetic.main.f_order_details_map

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalmerio.maxunits.maximus_scs.R
import kotlinx.android.synthetic.main.SyntheticViews

/**
 * Each read runs a new search of the fragment's view, with no caching. The result is a platform
 * type, so Kotlin forces no null check while the fragment has no view. The same name in
 * f_group_order_details and f_signature uses the same id and type, so the choice of import does
 * not change the result.
 */
val Fragment.button_action
    get() = SyntheticViews.find<Button>(this, R.id.button_action)

val Fragment.button_navigate
    get() = SyntheticViews.find<Button>(this, R.id.button_navigate)

/**
 * Typed as plain View, so callers see only View members and must cast to reach anything more
 * specific.
 */
val Fragment.chevron_right
    get() = SyntheticViews.find<View>(this, R.id.chevron_right)

val Fragment.attach
    get() = SyntheticViews.find<View>(this, R.id.attach)

/**
 * The cast inside find is unchecked. If the layout puts another view type under this id, the
 * ClassCastException surfaces where the caller uses the value.
 */
val Fragment.summary_text_instructions
    get() = SyntheticViews.find<TextView>(this, R.id.summary_text_instructions)

val Fragment.container_instructions
    get() = SyntheticViews.find<View>(this, R.id.container_instructions)

val Fragment.order_attributes
    get() = SyntheticViews.find<RecyclerView>(this, R.id.order_attributes)

val Fragment.order_view_after_recycler
    get() = SyntheticViews.find<View>(this, R.id.order_view_after_recycler)

val Fragment.text_address
    get() = SyntheticViews.find<TextView>(this, R.id.text_address)

val Fragment.text_address_location
    get() = SyntheticViews.find<TextView>(this, R.id.text_address_location)

val Fragment.contact_details
    get() = SyntheticViews.find<View>(this, R.id.contact_details)

val Fragment.clientDetailImage
    get() = SyntheticViews.find<ImageView>(this, R.id.clientDetailImage)

val Fragment.text_client_name
    get() = SyntheticViews.find<TextView>(this, R.id.text_client_name)

val Fragment.text_client_phone
    get() = SyntheticViews.find<TextView>(this, R.id.text_client_phone)
