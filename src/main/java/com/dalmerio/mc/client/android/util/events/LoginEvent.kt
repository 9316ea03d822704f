/*
 * Declares internal enum constants for opening the login screen, clicking settings and login
 * outcomes.
 */
package com.dalmerio.mc.client.android.util.events

internal enum class LoginEvent {
    OpenLoginScreen, ClickSettings, LoginFailed, LoginSuccess
}
