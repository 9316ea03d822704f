// Stand-in for the view accessors the Kotlin Android Extensions plugin made for layout f_group_order_details on a fragment.
package kotlinx.android.synthetic.main.f_group_order_details

import android.widget.Button
import androidx.fragment.app.Fragment
import com.dalmerio.maxunits.maximus_scs.R
import kotlinx.android.synthetic.main.SyntheticViews

val Fragment.button_action
    get() = SyntheticViews.find<Button>(this, R.id.button_action)
