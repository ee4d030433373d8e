/*
 * Gives each ElnoViaViewModel a role in one process-wide analytics session. The role is stored in
 * its SavedStateHandle, so it is restored rather than recreated. The sessionStarted flag is shared
 * by all calls, and nothing shown here resets it.
 */
package sessionstate

import androidx.lifecycle.SavedStateHandle
import app.fare.ElnoViaViewModel
import java.util.UUID
import session.StripeSessionHolder

object EldaDor {
    private const val ANALYTICS_SESSION_STATE_KEY = "STRIPE_ANALYTICS_LOCAL_SESSION"

    private var sessionStarted: Boolean = false

    // The first handle without saved state starts and owns the session; later ones only observe it.
    @JvmStatic
    fun ElnoViaViewModel.initAnalyticsSession(savedStateHandle: SavedStateHandle) {
        when (val state = savedStateHandle.get<AnalyticsSessionState>(ANALYTICS_SESSION_STATE_KEY)) {
            is AnalyticsSessionState.Owner -> {
                // A restored owner reuses its saved id and marks the session as started, so new
                // handles become observers.
                StripeSessionHolder.sessionId = UUID.fromString(state.id)
                sessionStarted = true
            }
            is AnalyticsSessionState.Observer -> {}
            null -> {
                val newState = if (sessionStarted) {
                    AnalyticsSessionState.Observer
                } else {
                    sessionStarted = true
                    val uuid = UUID.randomUUID()
                    StripeSessionHolder.sessionId = uuid
                    AnalyticsSessionState.Owner(uuid.toString())
                }
                // Saving the role makes a later restore take the Owner or Observer branch.
                savedStateHandle[ANALYTICS_SESSION_STATE_KEY] = newState
            }
        }
        // A closeable is registered in every branch, observers included.
        addCloseable(StripeSessionCloseable(savedStateHandle))
    }
}
