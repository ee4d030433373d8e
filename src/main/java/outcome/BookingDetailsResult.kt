package outcome

import booking.BookingDetails

/** The booking followed, as read from the API server: loaded, failed, or none placed. */
sealed class BookingDetailsResult {
    data class Loaded(val value: BookingDetails) : BookingDetailsResult()
    data class Failure(val error: Throwable) : BookingDetailsResult()
    object Empty : BookingDetailsResult()
}
