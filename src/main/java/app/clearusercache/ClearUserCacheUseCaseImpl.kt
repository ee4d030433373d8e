/*
 * Resets per-user state across several stores in one fixed order and always returns EmptyOutcome.
 * No call's result is checked, so an exception from any store leaves clear() early and skips every
 * store after it.
 */
package app.clearusercache

import app.logging.AppLogger
import app.pairing.service.PairingService
import app.result2.Outcome
import app.user.network.UserDataSource
import booking.BookingRepository

class ClearUserCacheUseCaseImpl(
    private val sessionStore: BookingRepository,
    private val userPrefs: UserPrefs,
    private val cartStore: CartStore,
    private val orderStore: OrderStore,
    private val loyaltyStore: PairingService,
    private val notificationStore: NotificationStore<Any>,
    private val tokenStore: TokenStore,
    private val profileStore: UserDataSource,
    private val analyticsStore: AnalyticsStore
) {

    suspend fun clear(): Outcome {
        tokenStore.clear(null)
        // Removes the user and active booking ids from the shared logging context and keeps its
        // other fields, so later log entries no longer carry them.
        AppLogger.loggingState.context = AppLogger.loggingState.context.copy(
            userId = null,
            latestActiveBookingId = null
        )
        sessionStore.clear()
        cartStore.clear()
        userPrefs.clear()
        orderStore.clear()
        notificationStore.clear()
        loyaltyStore.getPairingState()
        profileStore.clear()
        analyticsStore.clear()

        return Outcome.EmptyOutcome
    }
}
