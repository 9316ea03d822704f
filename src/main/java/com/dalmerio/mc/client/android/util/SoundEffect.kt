/*
 * Maps each sound effect to its raw audio resource id, covering new runs and successful or failed
 * scans in two variants.
 */
package com.dalmerio.mc.client.android.util

import com.dalmerio.maxunits.maximus_scs.R

enum class SoundEffect(val resId: Int) {
    NEW_RUN(R.raw.new_run)
    ,
    SUCCESSFUL_SCAN(R.raw.check)
    ,
    UNSUCCESSFUL_SCAN(R.raw.error_scan)
    ,
    SUCCESS_SCAN_ZEBRA(R.raw.check_zebra)
    ,
    UNSUCCESSFUL_SCAN_ZEBRA(R.raw.error_zebra)
}
