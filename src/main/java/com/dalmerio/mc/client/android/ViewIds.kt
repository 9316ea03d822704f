package com.dalmerio.mc.client.android

import com.dalmerio.maxunits.maximus_scs.R

/** The view ids under the name the screens use. */
typealias ViewIds = R.id
