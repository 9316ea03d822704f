// Stand-in for the view accessors the Kotlin Android Extensions plugin made for layout f_order_details_map inside a view.
package kotlinx.android.synthetic.main.f_order_details_map.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalmerio.maxunits.maximus_scs.R

val View.count_attachment
    get() = findViewById<TextView>(R.id.count_attachment)

val View.list_attributes
    get() = findViewById<RecyclerView>(R.id.list_attributes)

val View.list_editable_attributes
    get() = findViewById<RecyclerView>(R.id.list_editable_attributes)
