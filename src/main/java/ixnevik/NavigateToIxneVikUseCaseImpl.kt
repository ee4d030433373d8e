package ixnevik

import app.prefs.KeyValueStore
import booking.history.FetchHistoryDetailsUseCase
import app.di5.TipDao
import trips.TripRepository
import java.util.concurrent.atomic.AtomicBoolean
import currency.CurrencyRepository
import api.ApiResult
import bookings.TripPhase
import `j$`.time.Duration
import `j$`.time.ZonedDateTime
import rules.isTipAllowed
import app.result.Result

class NavigateToIxneVikUseCaseImpl(
    private val tripRepository: TripRepository,
    private val paymentRepository: FetchHistoryDetailsUseCase,
    private val tipDao: TipDao,
    private val preferences: KeyValueStore,
    private val tipEligibility: CurrencyRepository
) {

    private val processing = AtomicBoolean(false)

    suspend fun gotoIxneVikIfNeeded() {
        val eligible = tipEligibility.isIxneVikEnabled()
        if (!eligible) return
        if (processing.getAndSet(true))
            return
        val booking = when (val bookingsResult = tripRepository.getBookings(0)) {
            is ApiResult.Success -> bookingsResult.data.firstOrNull()
            is ApiResult.Failure -> return
        } ?: return

        val status = booking.status

        if (status == TripPhase.COMPLETED) {
            val fetchBookingDetailsResult = paymentRepository.fetchBookingHistoryDetails(booking.id!!)
            if (fetchBookingDetailsResult is Result.Success) {
                val booking = fetchBookingDetailsResult.data
                val inAppTip = booking.tip?.toMonetaryAmount()
                val lastDeniedIxneVikBookingId = when (val result = preferences.getString("LAST_DENIED_TIP_POST_TRIP_BOOKING_ID", null)) {
                    is Result.Success -> result.data
                    is Result.Error -> null
                }
                if (isTipAllowed(booking) && (inAppTip != null && inAppTip.getAmountAsType() == 0.0)) {
                    val dateTime = booking.dateTime
                    if (dateTime != null) {
                        // current time shifted into the booking's zone
                        val now = ZonedDateTime.now().i(dateTime.zone)
                        val isEligibleForTip = Duration.between(dateTime, now).toHours() < 24
                        if (isEligibleForTip && booking.id != lastDeniedIxneVikBookingId) {
                            tipDao.openIxneVik(booking.id)
                        }
                    }
                }
            }

        }
    }
}
