package com.dalmerio.mc.client.android

import com.dalmerio.maxunits.maximus_scs.R
import org.junit.Assert.assertEquals
import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun startShowsAccountScreen() {
        launch()
        waitUntil("account screen") { currentDestination == R.id.accountScreenFragment }
    }
}
