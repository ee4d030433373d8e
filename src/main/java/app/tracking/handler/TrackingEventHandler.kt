package app.tracking.handler

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingEvent

/** Takes the booking screen's events on the ride-tracking step (app.callbacks.EventDispatchCallback's second case). */
interface TrackingEventHandler {
    fun handleEvent(event: BookingEvent)
}
