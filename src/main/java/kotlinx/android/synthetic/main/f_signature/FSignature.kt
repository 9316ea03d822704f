// Stand-in for the view accessors the Kotlin Android Extensions plugin made for layout f_signature on a fragment.
package kotlinx.android.synthetic.main.f_signature

import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.ui.view.SignatureView
import kotlinx.android.synthetic.main.SyntheticViews

val Fragment.button_clear
    get() = SyntheticViews.find<Button>(this, R.id.button_clear)

val Fragment.button_action
    get() = SyntheticViews.find<Button>(this, R.id.button_action)

val Fragment.edit_username
    get() = SyntheticViews.find<EditText>(this, R.id.edit_username)

val Fragment.signatureView
    get() = SyntheticViews.find<SignatureView>(this, R.id.signatureView)
