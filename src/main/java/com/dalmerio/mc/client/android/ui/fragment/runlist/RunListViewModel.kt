/*
 * Base for run list view models: subclasses supply the sections shown and a refresh, and
 * groupByDate buckets routes into per-day adapters whose clicks call refresh.
 */
package com.dalmerio.mc.client.android.ui.fragment.runlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.dalmerio.mc.client.android.db.room.entities.RouteEntity
import com.dalmerio.mc.client.android.dispatch.injection.RunListAdapter
import com.dalmerio.mc.client.android.util.formatWithPattern
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import java.util.HashMap

abstract class RunListViewModel : ViewModel() {

    abstract fun getItems(): LiveData<List<Section>>

    abstract fun refresh()

    /**
     * Null input yields an empty list; groups come out in HashMap order, not date order, while
     * routes within a day keep input order. Two routes loading on one day and one on the next give
     * two adapters, one holding two runs.
     */
    protected fun groupByDate(jobList: List<RouteEntity>?, history: Boolean): MutableList<RunListAdapter>  {
        val result = HashMap<String, MutableList<RouteEntity>>()
        jobList?.let {
            for (item in jobList) {
                val dateRec = item.loadingStartTime.formatWithPattern("yyyy-MM-dd")
                var jobsGroup = result[dateRec]
                if (jobsGroup == null) {
                    jobsGroup = arrayListOf()
                }
                jobsGroup.add(item)
                result[dateRec] = jobsGroup
            }
        }

        return result.mapTo(mutableListOf()) {
            val j = RunListAdapter(date = it.key, runs = it.value)
            j.clickListener = {
                refresh()
            }
            j
        }
    }
}
