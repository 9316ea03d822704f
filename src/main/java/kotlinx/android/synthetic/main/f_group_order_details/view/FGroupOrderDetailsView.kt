// Stand-in for the view accessors the Kotlin Android Extensions plugin made for layout f_group_order_details inside a view.
package kotlinx.android.synthetic.main.f_group_order_details.view

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.dalmerio.maxunits.maximus_scs.R

val View.toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)

val View.orders
    get() = findViewById<RecyclerView>(R.id.orders)

val View.prepareButton
    get() = findViewById<View>(R.id.prepareButton)
