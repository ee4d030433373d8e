package bookingresult

import booking.BookingDetails

/** The current booking as the booking screen finds it: placed, being made, or none. */
sealed class BookingDetailsResult {
    data class Active(val bookingDetails: BookingDetails) : BookingDetailsResult()
    data class Draft(val bookingDetails: BookingDetails) : BookingDetailsResult()
    object NoBooking : BookingDetailsResult()
}
