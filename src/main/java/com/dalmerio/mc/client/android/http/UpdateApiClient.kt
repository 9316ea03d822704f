/*
 * Retrofit endpoint that posts one multipart log file to ms/logs with the token as a query
 * parameter; Void means no response body is used.
 */
package com.dalmerio.mc.client.android.http

import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface UpdateApiClient {
    @Headers("Connection: close")
    @Multipart
    @POST("ms/logs")
    fun uploadLog(
        @Query("token") token: String,
        @Part filePart: MultipartBody.Part
    ): Observable<Void>
}
