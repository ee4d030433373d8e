package usecase

import outcome.BookingDetailsResult

/** Reads the booking that the ride screens follow. */
interface BookingDetailsFetcher {
    suspend fun fetch(): BookingDetailsResult

    /** The id of the booking followed, known before a read answers (the polling goes on after a failed first read). */
    val followedBookingId: String? get() = null
}
