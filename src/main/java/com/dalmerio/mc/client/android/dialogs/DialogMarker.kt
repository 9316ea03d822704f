package com.dalmerio.mc.client.android.dialogs

/**
 * Marker interface for any UI component meaning to be a dialog
 */
interface DialogMarker
