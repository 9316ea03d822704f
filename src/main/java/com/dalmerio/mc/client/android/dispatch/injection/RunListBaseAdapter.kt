/*
 * A named SectionedRecyclerViewAdapter type with no behavior of its own.
 */
package com.dalmerio.mc.client.android.dispatch.injection

class RunListBaseAdapter : io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter()
