/*
 * Sends log events to a GELF endpoint over Retrofit, fire-and-forget. The object's init builds an
 * OkHttp client with a basic-auth interceptor and a Gson-backed Retrofit service once, on first
 * access. Each log call builds a GelfMessage from the tag, short message, event level and the
 * context's user id, then posts it on an IO coroutine. Callers get nothing back, and failures only
 * print a stack trace.
 */
package com.belronex.core.logger

import androidx.annotation.Keep
import app.logging.BasicAuthInterceptor
import app.logging.LogEvent
import app.logging.LogContext
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object GraylogLogger {
    private val loggingEnabled: Boolean
    private val loggingEnabledEnvs = listOf(
        "sample-env-a",
        "sample-env-b",
    )
    private val api: GraylogApi

    init {
        // Fixed once at object initialization: log returns immediately unless the enabled list
        // contains this tenant string.
        loggingEnabled = loggingEnabledEnvs.contains("sample-tenant")

        val httpClient = OkHttpClient.Builder()
            .addInterceptor(BasicAuthInterceptor())
            .build()
        val gson = Gson()

        api = Retrofit.Builder()
            .baseUrl("https://logs.example/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(httpClient)
            .build()
            .create(GraylogApi::class.java)
    }

    fun log(
        tag: String?,
        shortMessage: String,
        event: LogEvent,
        context: LogContext?,
    ) {
        if (!loggingEnabled) return

        val userId = context?.userId
        val level = event.level

        val payload = GelfMessage(
            short_message = shortMessage,
            full_message = null,
            level = level,
            _tag = tag,
            _user_name = userId,
            _app_version = "4.11.0",
        )

        // A fresh scope per call means nothing awaits or cancels these posts; a non-success HTTP
        // status arrives as a Response rather than an exception, so it is dropped without notice.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                api.postMessage(payload)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @Keep
    data class GelfMessage(
        val version: String = "1.1",
        val host: String = "com.example.app",
        val short_message: String,
        val full_message: String? = null,
        val level: Int,
        val _tag: String? = null,
        val _user_name: String? = null,
        val _app_version: String? = null,
        val _human_readable_id: String = "sample-tenant",
    )
}
