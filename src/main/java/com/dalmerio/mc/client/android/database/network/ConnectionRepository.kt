/*
 * Gives callers a connectivity flow without tying them to how it is detected.
 */
package com.dalmerio.mc.client.android.database.network

import kotlinx.coroutines.flow.Flow

interface ConnectionRepository {
    val connectionState: Flow<Boolean>
}
