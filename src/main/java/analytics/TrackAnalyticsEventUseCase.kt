package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import tracking.AnalyticsEvent

/**
 * The app's analytics tracker: logs each [AnalyticsEvent] with Firebase Analytics under the event's
 * name, with its parameters, in the forms Firebase accepts (names of letters, digits and underscores,
 * starting with a letter, at most 40 characters; text values at most 100 characters).
 */
class TrackAnalyticsEventUseCase(private val firebaseAnalytics: FirebaseAnalytics) {

    suspend operator fun invoke(event: AnalyticsEvent) {
        val bundle = Bundle()
        for ((key, value) in event.params) {
            val param = firebaseName(key)
            when (value) {
                null -> Unit
                is Byte, is Short, is Int, is Long -> bundle.putLong(param, (value as Number).toLong())
                is Float, is Double -> bundle.putDouble(param, (value as Number).toDouble())
                is Boolean -> bundle.putLong(param, if (value) 1L else 0L)
                is Enum<*> -> bundle.putString(param, value.name.lowercase())
                else -> bundle.putString(param, value.toString().take(MAX_VALUE_LENGTH))
            }
        }
        firebaseAnalytics.logEvent(firebaseName(event.name), bundle)
    }

    /** Tracks the event, as [invoke] (the profile's handlers call it so). */
    suspend fun dispatch(event: AnalyticsEvent) = invoke(event)

    /** Tracks the event, as [invoke] (the favourite edit continuations call it so). */
    suspend fun record(event: AnalyticsEvent) = invoke(event)

    private companion object {
        const val MAX_NAME_LENGTH = 40
        const val MAX_VALUE_LENGTH = 100

        /** "PaymentErrorEvent" and "PAYMENT_ERROR" both become "payment_error_event" / "payment_error". */
        fun firebaseName(name: String): String {
            val snake = name
                .replace(Regex("([a-z0-9])([A-Z])"), "$1_$2")
                .lowercase()
                .replace(Regex("[^a-z0-9_]+"), "_")
                .trim('_')
            val lettered = if (snake.firstOrNull()?.isLetter() == true) snake else "event_$snake"
            return lettered.take(MAX_NAME_LENGTH)
        }
    }
}
