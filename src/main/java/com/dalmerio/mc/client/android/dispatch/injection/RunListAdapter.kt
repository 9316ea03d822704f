/*
 * Binds one date section of a sectioned run list: one header and one row per run. Dependencies are
 * injected in `init`. Every bind uses them to format dates, loading ranges and status styles.
 * Tapping a row first calls the optional `clickListener` and then navigates to that run's details.
 */
package com.dalmerio.mc.client.android.dispatch.injection

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.McAndroidApplication
import com.dalmerio.mc.client.android.db.room.entities.RouteEntity
import com.dalmerio.mc.client.android.util.FormatUtils
import com.dalmerio.mc.client.android.util.navigation2.RunNavigator
import com.dalmerio.mc.client.android.util.setOnLoggedClickListener
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection
import javax.inject.Inject

class RunListAdapter(
    val date: String,
    private var runs: List<RouteEntity>
) : StatelessSection(
    SectionParameters.builder().apply {
        itemResourceId(R.layout.list_item_run)
        headerResourceId(R.layout.list_header_run)
    }.build()
) {

    // `lateinit` fields are filled by the `inject` call in `init`. Binding before that call would
    // throw.
    @Inject
    protected lateinit var formatUtils: FormatUtils
    @Inject
    protected lateinit var navigationUtils: RunNavigator
    // Invoked before navigation on each row tap; null means no extra action.
    var clickListener: (() -> Unit)? = null

    init {
        McAndroidApplication.getAppComponent().inject(this)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        super.onBindHeaderViewHolder(holder)
        val sectionHeader: TextView = holder.itemView.findViewById(R.id.text_section_header)
        // `date` stays raw and is formatted only when the header is bound.
        sectionHeader.text = formatUtils.formatDateString(date)
    }

    override fun onBindItemViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val itemView = viewHolder.itemView
        // `position` is relative to this section, from 0 up to `runs.size - 1`.
        val entity = runs[position]
        val runTime: TextView = itemView.findViewById(R.id.text_run_time)
        runTime.text = formatUtils.loadingRange(entity)

        // `statusStyle` returns the label, whether to show the icon, and an optional color
        // resource.
        val (statusText, showIcon, iconColor) = formatUtils.statusStyle(entity.uiStatus)
        val status: TextView = itemView.findViewById(R.id.text_status)
        status.text = statusText

        val runNumber: TextView = itemView.findViewById(R.id.text_run_number)
        // A null run number shows as an empty string.
        runNumber.text = entity.number?.toString() ?: ""

        val statusIcon: ImageView = itemView.findViewById(R.id.icon_status)
        statusIcon.visibility = if (showIcon) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // When `iconColor` is null no filter is set, so a recycled view keeps the tint from its
        // previous run.
        iconColor?.let {
            statusIcon.setColorFilter(ContextCompat.getColor(itemView.context, iconColor))
        }

        // Copied to a local at bind time, so the click handler uses the reference of the run this
        // row was bound to.
        val reference = entity.reference
        itemView.setOnLoggedClickListener {
            clickListener?.invoke()
            // The controller is found from the clicked view, so the row must sit inside a
            // navigation host.
            val navController = Navigation.findNavController(it)
            navigationUtils.navigateToRunDetails(reference, navController)
        }
    }

    // Sets how many item rows the section shows.
    override fun getContentItemsTotal() = runs.size

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = RunViewHolder(view)

    class RunViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
