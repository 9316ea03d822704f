/*
 * Declares internal enum constants for session fields such as user name and language.
 */
package com.dalmerio.mc.client.android.util.events

internal enum class SessionParam {
    UserName, AccountUrl, ConnectionStatus, Language
}
