/*
 * Decides whether to open the post-trip IxneVik screen for the newest past booking. It returns
 * early unless tips are visible, then loads the first page of past bookings and fetches details
 * for the top one. The screen opens only if that booking is completed, tips are allowed for it and
 * its in-app tip is exactly zero. Its dateTime must also be less than 24 hours old, and its id
 * must differ from the one stored as last denied.
 */
package ixnevik

import app.prefs.KeyValueStore
import booking.history.FetchHistoryDetailsUseCase
import app.di5.TipDao
import history.BookingHistoryRepository
import java.util.concurrent.atomic.AtomicBoolean
import configuration.CurrencyRepository
import result.HistoryResult
import booking.TripPhase
import java.time.Duration
import java.time.Instant
import rules.isTipAllowed
import app.result2.Result

class NavigateToIxneVikUseCaseImpl(
    private val tripRepository: BookingHistoryRepository,
    private val paymentRepository: FetchHistoryDetailsUseCase,
    private val tipDao: TipDao,
    private val preferences: KeyValueStore,
    private val tipEligibility: CurrencyRepository
) {

    /**
     * getAndSet reads and sets the flag in one atomic step, so only the first call that passes the
     * visibility check goes on.
     */
    private val processing = AtomicBoolean(false)

    suspend fun gotoIxneVikIfNeeded() {
        val eligible = tipEligibility.isTipsVisible()
        if (!eligible) return
        if (processing.getAndSet(true))
            return
        // Only the first item of page 0 is considered; a failed load or an empty page ends the
        // call.
        val booking = when (val bookingsResult = tripRepository.loadPage("past", 0)) {
            is HistoryResult.Success -> bookingsResult.items.firstOrNull()
            HistoryResult.Failure -> return
        } ?: return

        val status = booking.status

        if (status == TripPhase.COMPLETED) {
            val fetchBookingDetailsResult = paymentRepository.getBooking(booking.id!!)
            if (fetchBookingDetailsResult is Result.Success) {
                val booking = fetchBookingDetailsResult.data
                val inAppTip = booking.pricing?.tipAmount
                // If reading the stored id fails, the code acts as if no booking was denied.
                val lastDeniedIxneVikBookingId = when (val result = preferences.getString("LAST_DENIED_TIP_POST_TRIP_BOOKING_ID", null)) {
                    is Result.Success -> result.data
                    is Result.Error -> null
                }
                // A null tip amount fails this check, so only a recorded tip of exactly 0.0 counts
                // as untipped.
                if (isTipAllowed(booking) && (inAppTip != null && inAppTip == 0.0)) {
                    val dateTime = booking.dateTime
                    if (dateTime != null) {
                        // current time shifted into the booking's zone
                        val now = Instant.now()
                        // dateTime is read as epoch milliseconds, and toHours truncates. So 23h59m
                        // gives 23 and passes, while exactly 24h gives 24 and fails.
                        val isEligibleForTip = Duration.between(Instant.ofEpochMilli(dateTime), now).toHours() < 24
                        if (isEligibleForTip && booking.id != lastDeniedIxneVikBookingId) {
                            tipDao.openIxneVik(booking.id)
                        }
                    }
                }
            }

        }
    }
}
