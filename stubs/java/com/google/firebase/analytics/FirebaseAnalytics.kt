// Stands in for Firebase Analytics (com.google.firebase:firebase-analytics): Maven Central serves it, but without
// the Firebase project's settings (google_app_id, none in the first commit) it disables itself, and its service can't
// be reached here: one instance per process that keeps each logged event
// (its name and parameters) in memory, in the order logged; nothing is sent.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import java.util.Collections

class FirebaseAnalytics private constructor() {

    /** An event as logged: its name and a copy of its parameters. */
    class LoggedEvent(val name: String, val params: Bundle)

    private val events = Collections.synchronizedList(mutableListOf<LoggedEvent>())

    /** The events logged so far, oldest first. */
    val loggedEvents: List<LoggedEvent>
        get() = synchronized(events) { events.toList() }

    fun logEvent(name: String, params: Bundle?) {
        events.add(LoggedEvent(name, if (params == null) Bundle() else Bundle(params)))
    }

    companion object {
        @Volatile
        private var instance: FirebaseAnalytics? = null

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: synchronized(this) { instance ?: FirebaseAnalytics().also { instance = it } }
    }
}
