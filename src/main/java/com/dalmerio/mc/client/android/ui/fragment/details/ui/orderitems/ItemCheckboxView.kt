/*
 * Shows an order item's status as either an icon or a progress wheel, both inside one inflated
 * layout. setValue shows the fail icon when there is a fail reason and nothing was collected.
 * Otherwise updateQuantity shows the full icon once the actual count reaches the quantity, or else
 * a wheel filled by the collected fraction. setImage and setProgress each hide one child and show
 * the other, so exactly one is visible.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.app.progresviews.ProgressWheel
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.db.room.entities.OrderItemEntity

/**
 * The constructor requires attrs, so the view is meant to be created from XML.
 */
class ItemCheckboxView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet
) : FrameLayout(context, attrs) {
    init {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) = inflate(context, R.layout.v_item_checkbox, this)

    fun updateQuantity(actual: Int, quantity: Int) {
        if (actual >= quantity) {
            showFullIcon()
        } else {
            // The 1f factor forces float division, so that 3 of 4 gives 0.75 instead of integer 0.
            setProgress((1f * actual) / quantity)
        }
    }

    fun setValue(item: OrderItemEntity) {
        // A partly collected item that has a fail reason still shows progress, not the fail icon.
        if (item.failReason != null && item.actualQuantityNotNull == 0)
            showFailIcon()
        else
            updateQuantity(item.actualQuantityNotNull, item.quantityNotNull)
    }

    private fun showFailIcon() = setImage(R.drawable.ic_group_30)
    private fun showFullIcon() = setImage(R.drawable.ic_group_27)

    private fun setImage(@DrawableRes img: Int) {
        val checkboxProgress = findCachedView(R.id.checkbox_progress)

        with(checkboxProgress) {
            visibility = View.GONE
        }

        val checkboxImage = findCachedView(R.id.checkbox_image)

        (checkboxImage as ImageView).apply {
            visibility = View.VISIBLE
            setImageResource(img)
        }
    }

    private fun setProgress(progress: Float) {
        val checkboxImage = findCachedView(R.id.checkbox_image)

        with(checkboxImage as View) {
            visibility = View.GONE
        }

        val checkboxProgress = findCachedView(R.id.checkbox_progress)

        (checkboxProgress as ProgressWheel).apply {
            visibility = View.VISIBLE
            // Scales the fraction to the 0 to 360 range: 0.75 becomes 270.
            setPercentage((360 * progress).toInt())
        }
    }

    private var viewCache: HashMap<Int, View>? = null

    /**
     * The cache is created on first use and keyed by view id. This is valid because the children
     * are inflated once, in init, and never replaced.
     */
    fun findCachedView(i: Int): View {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        val viewCache = viewCache as HashMap
        val cached = viewCache[i]

        if (cached != null)
            return cached

        val view = findViewById<View>(i)
        viewCache[i] = view
        return view
    }
}
