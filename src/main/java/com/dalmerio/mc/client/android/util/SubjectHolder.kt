package com.dalmerio.mc.client.android.util

import f.b.z.a

class ComponentContainer {
    /**
     * Each container creates its own subject, so instances share no state.
     */
    val subject = a.Q<String>()
}
