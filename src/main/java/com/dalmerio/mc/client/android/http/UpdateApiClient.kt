package com.dalmerio.mc.client.android.http

import f.b.h_2
import h.b0
import retrofit2.z.k
import retrofit2.z.l
import retrofit2.z.o
import retrofit2.z.q
import retrofit2.z.t

interface UpdateApiClient {
    /**
     * Asks for the connection to close once the log upload finishes.
     */
    @k("Connection: close")
    @l
    @o("ms/logs")
    fun uploadLog(
        @t("token") token: String,
        @q filePart: b0.c_2
    ): h_2<Void>
}
