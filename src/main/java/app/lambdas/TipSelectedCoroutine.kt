/*
 * Logs a tip-selection analytics event chosen by the booking's trip phase: tip confirmation while
 * tracking the job, payment confirmation when payment needs confirming, and nothing for other
 * phases or when booking details are missing.
 */
package app.lambdas

import booking.TripPhase
import app.driverdetails.DriverDetailsViewModel
import app.events.PaymentConfirmationEvent
import app.events.TipConfirmationEvent
import app.dialog2.trackAnalyticsEvent

suspend fun tipSelectedCoroutine(viewModel: DriverDetailsViewModel) {
    val status = viewModel.bookingDetails?.tripPhase

    when (status) {
        TripPhase.TRACK_JOB -> viewModel.errorMapper.trackAnalyticsEvent(TipConfirmationEvent)
        TripPhase.REQUIRES_PAYMENT_CONFIRMATION -> viewModel.errorMapper.trackAnalyticsEvent(PaymentConfirmationEvent)
        else -> Unit
    }
}
