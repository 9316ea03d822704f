// Stand-in for the view accessors the Kotlin Android Extensions plugin made for layout f_signature inside a view.
package kotlinx.android.synthetic.main.f_signature.view

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.dalmerio.maxunits.maximus_scs.R

val View.toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)
