/*
 * Adds an auth token header and a JSON content type to each request passing through OkHttp, then
 * hands the rebuilt request on down the chain.
 */
package com.dalmerio.mc.client.android.http.interception

import com.dalmerio.mc.client.android.config.AppSettings

import okhttp3.Interceptor
import okhttp3.Response

class HeadersInterceptor(
    private val settings: AppSettings
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain
            .request()
            .newBuilder()
            .apply {
                val authToken = settings.authToken
                // addHeader appends rather than replaces, so a request that already has either
                // header sends it twice.
                addHeader("X-Auth-Token", authToken)
                addHeader("Content-Type", "application/json; charset=UTF-8")
            }
            .build()

        return chain.proceed(request)
    }
}
