// Stand-in for the view accessors the Kotlin Android Extensions plugin made for layout v_delivery_string_item inside a view.
package kotlinx.android.synthetic.main.v_delivery_string_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalmerio.maxunits.maximus_scs.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

val View.v_string_edit_text
    get() = findViewById<TextInputEditText>(R.id.v_string_edit_text)

val View.v_string_text_layout
    get() = findViewById<TextInputLayout>(R.id.v_string_text_layout)

val View.v_string_status
    get() = findViewById<TextView>(R.id.v_string_status)

val View.chevron
    get() = findViewById<ImageView>(R.id.chevron)
