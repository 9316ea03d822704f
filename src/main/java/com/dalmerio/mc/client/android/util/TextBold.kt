/*
 * Wraps the first case-insensitive match of a pattern in <b> tags after removing any existing bold
 * tags. It also gives String extensions that send the string to AppLogger at a chosen level.
 */
package com.dalmerio.mc.client.android.util

import com.dalmerio.mc.client.android.log.AppLogger

/**
 * Removes only the first occurrence of sub. If sub is absent, both halves are the whole string, so
 * "ab" becomes "abab"; callers must check for sub first.
 */
inline fun String.substringAround(sub: String) = substringBefore(sub) + substringAfter(sub)

/**
 * The inserted text is pattern as passed, so the matched text's casing is replaced:
 * "Hello".substringToBold("hell") gives "<b>hell</b>o".
 */
fun String.substringToBold(pattern: String): String {
    // the match ignores case, so split at the found position instead of the exact text
    val start = indexOf(pattern, ignoreCase = true)
    return if (start >= 0)
        "${substring(0, start)}<b>${pattern}</b>${substring(start + pattern.length)}"
    else this
}

fun String.clearBold(): String {
    var result = this
    // Each pass removes one tag, so all opening tags go first and then all closing ones.
    while (result.contains("<b>")) result = result.substringAround("<b>")
    while (result.contains("</b>")) result = result.substringAround("</b>")

    return result
}

/**
 * Stripping first keeps repeated calls from nesting tags around an earlier match.
 */
fun String.toBold(pattern: String) = clearBold()
    .substringToBold(pattern)

fun String.logDebug(tag: String, t: Throwable? = null) = AppLogger.debug(tag, this, t)
fun String.logError(tag: String, t: Throwable? = null) = AppLogger.error(tag, this, t)
fun String.logInfo(tag: String, t: Throwable? = null) = AppLogger.info(tag, this, t)
fun String.logWarn(tag: String, t: Throwable?) = AppLogger.warn(tag, this, t)
