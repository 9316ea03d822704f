package com.dalmerio.mc.client.android.delivery

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.AppTest
import org.junit.Test

class ProbeTest : AppTest() {
    private fun dump(v: View, depth: Int = 0) {
        val id = if (v.id != View.NO_ID) try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "?" } else ""
        println("  ".repeat(depth) + v.javaClass.simpleName + " " + id + (if (v is TextView) " '" + v.text + "'" else "") + (if (v.isClickable) " C" else "") + (if (v.visibility != View.VISIBLE) " hidden" else ""))
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }

    @Test
    fun probe() {
        server.changeRuns("driver") { runs ->
            runs[0].asJsonObject.getAsJsonArray("routePoints")[1].asJsonObject.getAsJsonArray("allocations")[0].asJsonObject
                .getAsJsonObject("order").addProperty("status", "DELIVERY_ARRIVED")
        }
        login()
        waitUntil("runs shown", 5000) { false.also { } ; true }
        Thread.sleep(1000); idle()
        println("=== RUN LIST")
        dump(activity.window.decorView)
    }
}
