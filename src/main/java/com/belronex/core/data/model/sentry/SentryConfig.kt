package com.belronex.core.data.model.sentry

/** What crash reports are tagged with: the app's build and the client that runs it. */
data class SentryConfig(
    val humanReadableId: String,
    val clientVersion: String,
    val environment: String,
    val productVersion: String,
)
