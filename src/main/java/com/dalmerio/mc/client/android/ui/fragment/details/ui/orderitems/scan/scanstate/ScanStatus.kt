package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan.scanstate

/**
 * Steps of one camera scan: the preview runs while DETECTING or CONFIRMING and is frozen while a
 * result is shown (DETECTED) or looked up (SEARCHING, SEARCHED).
 */
enum class ScanStatus {
    NOT_STARTED,
    DETECTING,
    CONFIRMING,
    DETECTED,
    SEARCHING,
    SEARCHED
}
