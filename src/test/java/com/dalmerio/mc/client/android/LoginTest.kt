package com.dalmerio.mc.client.android

import org.junit.Assert.assertEquals
import org.junit.Test

class LoginTest : AppTest() {
    @Test
    fun loginReachesRunList() {
        login()
        assertEquals("api key stored", true, prefs.getString("api.key", "")!!.isNotEmpty())
    }
}
