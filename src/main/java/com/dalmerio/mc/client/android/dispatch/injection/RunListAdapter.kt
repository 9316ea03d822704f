package com.dalmerio.mc.client.android.dispatch.injection

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.McAndroidApplication
import com.dalmerio.mc.client.android.ViewIds
import com.dalmerio.mc.client.android.db.room.entities.RouteEntity
import com.dalmerio.mc.client.android.util.FormatUtils
import com.dalmerio.mc.client.android.util.navigation.NavigationUtils
import com.dalmerio.mc.client.android.util.setOnLoggedClickListener
import javax.inject.Inject

class RunListAdapter(
    val date: String,
    private var runs: List<RouteEntity>
) : f.a.a.a.d_2(
    f.a.a.a.b_2.a().apply {
        /**
         * Built with the run item layout and the run header layout.
         */
        o(R.layout.list_item_run)
        n(R.layout.list_header_run)
    }.m()
) {

    @Inject
    protected lateinit var formatUtils: FormatUtils
    @Inject
    protected lateinit var navigationUtils: NavigationUtils
    var clickListener: (() -> Unit)? = null

    init {
        // Injection runs in the constructor, so both lateinit fields are set before any binding
        // reads them.
        McAndroidApplication.getAppComponent().inject(this)
    }

    override fun I(holder: RecyclerView.ViewHolder) {
        super.I(holder)
        val sectionHeader: TextView = holder.itemView.findViewById(ViewIds.text_section_header)
        // Every run in this adapter shares one date, so the header shows that single value.
        sectionHeader.text = formatUtils.formatDate(date)
    }

    override fun J(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val itemView = viewHolder.itemView
        val entity = runs[position]
        val runTime: TextView = itemView.findViewById(ViewIds.text_run_time)
        runTime.text = formatUtils.formatRunTime(entity)

        val (statusText, showIcon, iconColor) = formatUtils.getUiStatusInfo(entity.getUiStatus())
        val status: TextView = itemView.findViewById(ViewIds.text_status)
        status.text = statusText

        val runNumber: TextView = itemView.findViewById(ViewIds.text_run_number)
        // A null number clears the text, so a recycled row does not keep the previous run's
        // number.
        runNumber.text = entity.number?.toString() ?: ""

        val statusIcon: ImageView = itemView.findViewById(ViewIds.icon_status)
        // Visibility is set both ways because rows are recycled and may still hold the last run's
        // state.
        statusIcon.visibility = if (showIcon) {
            View.VISIBLE
        } else {
            View.GONE
        }

        iconColor?.let {
            statusIcon.setColorFilter(ContextCompat.getColor(itemView.context, iconColor))
        }

        // The reference is read at bind time, so a click opens the run that was bound to this row.
        val reference = entity.reference
        itemView.setOnLoggedClickListener {
            // The listener runs before navigation, so callers can react first, for example by
            // closing a sheet.
            clickListener?.invoke()
            val navController = Navigation.findNavController(it)
            navigationUtils.navigateToRunDetails(reference, navController)
        }
    }

    override fun a() = runs.size

    override fun p(view: View): RecyclerView.ViewHolder = RunViewHolder(view)

    class RunViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
