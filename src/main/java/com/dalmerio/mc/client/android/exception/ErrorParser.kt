/*
 * Turns a failure into an integer status: 14 for DriverInvalidException, 15 for IOException and 1
 * for unrelated errors. For an HttpException the error body is parsed as ErrorResponse JSON, so
 * the three session and access codes pass through, while any other code or an empty body gives 3
 * and malformed JSON gives 1.
 */
package com.dalmerio.mc.client.android.exception

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dalmerio.mc.client.android.http.model.ErrorCode
import com.dalmerio.mc.client.android.http.model.ErrorResponse
import com.dalmerio.mc.client.android.util.logError
import retrofit2.HttpException
import java.io.IOException

object ErrorParser {
    /** Maps a failure to the numeric operation status used by the app. */
    fun toErrorCode(throwable: Throwable): Int {
        // Branches are tested in order, so the first matching type wins.
        return when (throwable) {
            is DriverInvalidException -> 14
            is IOException -> {
                15
            }
            is HttpException -> {
                try {
                    val errorResponse =
                        Gson()
                            .fromJson(throwable.response()?.errorBody()?.string(), ErrorResponse::class.java)
                    errorResponse?.let { errorResp ->
                        logError(
                            "Response error: ${errorResp.code} - ${errorResp.message}",
                            tag = "ErrorParser"
                        )
                        when (errorResp.code) {
                            ErrorCode.SESSION_EXPIRED.code ->
                                ErrorCode.SESSION_EXPIRED.code

                            ErrorCode.SESSION_TERMINATED.code ->
                                ErrorCode.SESSION_TERMINATED.code

                            ErrorCode.ACCESS_DENIED.code ->
                                ErrorCode.ACCESS_DENIED.code

                            else -> 3
                        }
                    } ?: 3
                } catch (e: JsonSyntaxException) {
                    e.message?.let {
                        logError(it, tag = "ErrorParser", e)
                    }
                    1
                }
            }
            else -> 1
        }
    }
}
