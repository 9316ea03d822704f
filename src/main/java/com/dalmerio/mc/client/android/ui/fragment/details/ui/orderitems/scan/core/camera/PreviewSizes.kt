/*
 * Converts the camera's preview size, and an optional picture size, into Size values; picture
 * stays null when no picture size is given.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.orderitems.scan.core.camera

import android.hardware.Camera

class PreviewSizes(previewSize: Camera.Size, pictureSize: Camera.Size?) {
    val preview = com.google.android.gms.common.images.Size(previewSize.width, previewSize.height)
    val picture = if (pictureSize != null) com.google.android.gms.common.images.Size(pictureSize.width, pictureSize.height) else null
}
