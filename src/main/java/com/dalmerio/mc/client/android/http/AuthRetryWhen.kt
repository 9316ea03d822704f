/*
 * Serves as a retryWhen handler: each upstream error becomes either a session refresh or an error
 * that ends the stream. HTTP errors in 400..599 are reported to analytics, and then the error body
 * is read as an ErrorResponse. An expired session clears the stored API key and is refreshed once
 * per instance; a second expiry or a terminated session calls onTerminate. Other HTTP errors with
 * codes 400, 404 or 422 are wrapped in UnrecoverableHttpException, and all remaining errors pass
 * through unchanged.
 */
package com.dalmerio.mc.client.android.http

import com.google.gson.Gson
import com.dalmerio.mc.client.android.log.AnalyticsProvider
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.exception.UnrecoverableHttpException
import com.dalmerio.mc.client.android.http.model.ErrorCode
import com.dalmerio.mc.client.android.http.model.ErrorResponse
import com.dalmerio.mc.client.android.http.model.Session
import io.reactivex.Observable
import io.reactivex.functions.Function
import retrofit2.HttpException
import retrofit2.Response

class AuthRetryWhen(
    private val refreshSession: Observable<Session>,
    private val onTerminate: () -> Unit
) : Function<Observable<out Throwable>, Observable<*>> {
    /**
     * Must be assigned before an expired-session error arrives; otherwise the access throws inside
     * the try and the error falls through to the status-code checks.
     */
    lateinit var settingsBuilder: AppSettings.SettingsEditor
    /**
     * Never reset, so only the first expiry on this instance gets a refresh and every later one
     * calls onTerminate.
     */
    private var needRestore: Boolean = true

    private fun handleSessionError(body: Response<*>?): Observable<Session>? {
        try {
            val gson = Gson()
            val error = body?.errorBody()?.string()
            val errorBody = gson.fromJson(error, ErrorResponse::class.java)
            when (errorBody.code) {
                ErrorCode.SESSION_EXPIRED.code -> {
                    settingsBuilder.setApiKey("")
                    settingsBuilder.apply()
                    if (needRestore) {
                        needRestore = false
                        return refreshSession
                    } else {
                        onTerminate()
                        return null
                    }
                }
                ErrorCode.SESSION_TERMINATED.code -> {
                    onTerminate()
                    return null
                }
                else -> return null
            }
        } catch (ex: Throwable) {
            return null
        }
    }

    override fun apply(t: Observable<out Throwable>): Observable<*> {
        return t.flatMap { throwable ->
            if (throwable is HttpException) {
                val code = throwable.code()
                if (code in 400..599)
                    AnalyticsProvider.getInstance().reportHttpError(
                        code.toString(),
                        throwable.message(),
                        throwable
                    )
                handleSessionError(throwable.response())?.let { return@flatMap it }
                val unrecoverableHttpCodes = listOf(
                    400,
                    404,
                    422
                )
                return@flatMap if (unrecoverableHttpCodes.contains(code)) {
                    Observable.error(UnrecoverableHttpException(throwable))
                } else {
                    Observable.error(throwable)
                }
            }

            Observable.error(throwable)
        }
    }
}
