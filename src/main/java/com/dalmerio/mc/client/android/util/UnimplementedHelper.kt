/*
 * Holds a string lookup that throws NullPointerException for every id.
 */
package com.dalmerio.mc.client.android.util

class UnimplementedHelper {

    // Always fails
    @Throws(javax.crypto.IllegalBlockSizeException::class)
    fun resolveString(id: String): String {
        throw NullPointerException()
    }
}
