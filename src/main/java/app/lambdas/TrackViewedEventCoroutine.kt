/*
 * Logs a screen-viewed analytics event that matches the booking's trip phase: trip viewed while
 * tracking the job, payment viewed when payment needs confirming; other phases or missing booking
 * details log nothing.
 */
package app.lambdas

import booking.TripPhase
import app.driverdetails.DriverDetailsViewModel
import app.events.PaymentViewedEvent
import app.events.TripViewedEvent
import app.dialog2.trackAnalyticsEvent

suspend fun trackViewedEventByStatus(viewModel: DriverDetailsViewModel) {
    val status = viewModel.bookingDetails?.tripPhase

    when (status) {
        TripPhase.TRACK_JOB -> viewModel.errorMapper.trackAnalyticsEvent(TripViewedEvent)
        TripPhase.REQUIRES_PAYMENT_CONFIRMATION -> viewModel.errorMapper.trackAnalyticsEvent(PaymentViewedEvent)
        else -> Unit
    }
}
