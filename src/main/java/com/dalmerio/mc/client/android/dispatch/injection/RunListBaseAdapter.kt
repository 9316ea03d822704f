package com.dalmerio.mc.client.android.dispatch.injection

/**
 * Declares no members of its own.
 */
class RunListBaseAdapter : f.a.a.a.c_2()
