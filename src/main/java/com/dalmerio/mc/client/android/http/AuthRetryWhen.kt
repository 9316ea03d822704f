package com.dalmerio.mc.client.android.http

import com.google.gson.Gson
import com.dalmerio.mc.client.android.log.AnalyticsProvider
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.exception.UnrecoverableHttpException
import com.dalmerio.mc.client.android.http.model.ErrorCode
import com.dalmerio.mc.client.android.http.model.ErrorResponse
import com.dalmerio.mc.client.android.http.model.Session
import f.b.h_2
import f.b.u.e_2
import retrofit2.HttpException
import retrofit2.s

class AuthRetryWhen(
    private val refreshSession: h_2<Session>,
    private val onTerminate: () -> Unit
) : e_2<h_2<out Throwable>, h_2<*>> {
    lateinit var settingsBuilder: AppSettings.SettingsEditor
    /**
     * Lets only the first SESSION_EXPIRED return refreshSession; any later one terminates instead.
     */
    private var needRestore: Boolean = true

    /**
     * Returns null whenever the body is absent, unparsable or carries another code, so the caller
     * falls through to its own handling.
     */
    private fun handleSessionError(body: s<*>?): h_2<Session>? {
        try {
            val gson = Gson()
            val error = body?.d()?.g()
            val errorBody = gson.fromJson(error, ErrorResponse::class.java)
            when (errorBody.code) {
                ErrorCode.SESSION_EXPIRED.code -> {
                    // The stored API key is cleared on every expiry, before deciding whether to
                    // refresh or terminate.
                    settingsBuilder.setApiKey("")
                    settingsBuilder.apply2()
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

    override fun apply(t: h_2<out Throwable>): h_2<*> {
        return t.p { throwable ->
            if (throwable is HttpException) {
                val code = throwable.a()
                // Only 4xx and 5xx codes are reported to analytics.
                if (code in 400..599)
                    AnalyticsProvider.getInstance().reportHttpError(
                        code.toString(),
                        throwable.c(),
                        throwable
                    )
                handleSessionError(throwable.d())?.let { return@p it }
                // These codes are wrapped as UnrecoverableHttpException; other HTTP errors pass
                // through unchanged.
                val unrecoverableHttpCodes = listOf(
                    400,
                    404,
                    422
                )
                return@p if (unrecoverableHttpCodes.contains(code)) {
                    h_2.n(UnrecoverableHttpException(throwable))
                } else {
                    h_2.n(throwable)
                }
            }

            // Errors that are not HttpException are passed on as they are.
            h_2.n(throwable)
        }
    }
}
