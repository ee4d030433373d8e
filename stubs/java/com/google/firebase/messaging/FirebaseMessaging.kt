// Stands in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): Maven Central serves it, but it
// needs the Firebase project's settings (none in the first commit), and its service can't be reached here: one
// instance per process, whose push token is one it makes itself
// when created (a random id, as an installation's token would be), handed out as an already completed task.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val installationToken: String = UUID.randomUUID().toString()

    /** The push token of this installation. */
    val token: Task<String> get() = Tasks.forResult(installationToken)

    companion object {
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}
