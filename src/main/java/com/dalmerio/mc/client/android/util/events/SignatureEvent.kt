/*
 * Declares internal enum constants for the signature screen's open, back and done actions.
 */
package com.dalmerio.mc.client.android.util.events

internal enum class SignatureEvent {
    OpenSignature, BackFromSignatureScreen, ClickSignDone
}
