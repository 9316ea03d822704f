/*
 * Shared click listener that ignores every click.
 */
package com.dalmerio.mc.client.android.ui.fragment.runlist

import android.view.View

internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) = Unit
}
