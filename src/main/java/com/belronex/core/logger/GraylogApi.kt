/*
 * Declares the Retrofit call that posts one GELF message; its absolute URL overrides the base URL.
 */
package com.belronex.core.logger

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface GraylogApi {
    @POST("https://logs.example/gelf")
    suspend fun postMessage(@Body gelfMessage: GraylogLogger.GelfMessage): Response<Unit>
}
