package com.dalmerio.mc.client.android.ui.fragment.search

import f.a.a.a.c

/**
 * Adds nothing to its base class. Each list fragment owns one instance.
 */
class SearchResultAdapter : c()
