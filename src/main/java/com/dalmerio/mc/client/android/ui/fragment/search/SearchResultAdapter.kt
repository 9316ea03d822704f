/*
 * Sectioned RecyclerView adapter used unchanged for the result list's sections.
 */
package com.dalmerio.mc.client.android.ui.fragment.search

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

class SearchResultAdapter : SectionedRecyclerViewAdapter()
