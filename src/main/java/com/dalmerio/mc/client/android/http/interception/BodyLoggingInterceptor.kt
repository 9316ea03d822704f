package com.dalmerio.mc.client.android.http.interception

import com.dalmerio.mc.client.android.util.slf4jLogger

import okhttp3.logging.HttpLoggingInterceptor

import java.nio.charset.Charset
import java.nio.charset.CharsetEncoder

/**
 * Logger for OkHttp's logging interceptor. It writes each line of a message separately and leaves
 * out binary multipart parts.
 */
class BodyLoggingInterceptor : HttpLoggingInterceptor.Logger {
    private fun okHttpLog(message: String) {
        // Stays set from a binary Content-Type line until the next multipart boundary
        var binary = false
        // Multi-line messages are split so a binary part can be skipped line by line.
        message.lines().forEach { line ->
            fun String.canEncode() = try {
                // True when ISO-8859-1 cannot encode the line, or when the check throws.
                !ENCODER.canEncode(this)
            } catch (e: Exception) {
                true
            }

            when {
                // A Content-Type line naming application/octet-stream starts a binary part.
                line.contains(BINARY_HEADER) and line.contains(BINARY_APP_HEADER) -> binary = true
                // A line starting with "--" is a multipart boundary and ends the binary part.
                line.startsWith(BINARY_PREFIX) -> binary = false
            }

            // Logs only lines that ISO-8859-1 can encode and that are outside a binary part.
            if (!line.canEncode() and !binary) {
                slf4jLogger(line).warn(LOG_TAG, line)
            }
        }
    }

    override fun log(message: String) = okHttpLog(message)

    companion object {
        private const val LOG_TAG = "Http Log"
        private const val CHARSET = "ISO-8859-1"
        private const val BINARY_HEADER = "Content-Type"
        private const val BINARY_APP_HEADER = "application/octet-stream"
        private const val BINARY_PREFIX = "--"

        private val ENCODER: CharsetEncoder = Charset.forName(CHARSET).newEncoder()
    }
}
