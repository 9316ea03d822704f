package com.dalmerio.mc.client.android.exception

/**
 * Thrown at login when the session's roles lack "performer".
 */
class DriverInvalidException : Exception()
