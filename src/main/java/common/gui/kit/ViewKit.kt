package common.gui.kit

import android.view.View

/**
 * Shows the view, or hides it and frees its space.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
