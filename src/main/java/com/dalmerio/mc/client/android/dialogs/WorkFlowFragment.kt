package com.dalmerio.mc.client.android.dialogs

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Screen of the run workflow that follows the job channel while it is resumed: jobs started with
 * launchJob are cancelled in onPause.
 */
abstract class WorkFlowFragment : ToolbarFragment() {

    private val jobs = mutableListOf<Job>()

    fun launchJob(block: suspend CoroutineScope.() -> Unit) {
        jobs.add(lifecycleScope.launch(block = block))
    }

    override fun onPause() {
        jobs.forEach { it.cancel() }
        jobs.clear()
        super.onPause()
    }
}
