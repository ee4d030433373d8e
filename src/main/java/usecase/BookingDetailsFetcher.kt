package usecase

import outcome.BookingDetailsResult

/** Reads the booking that the ride screens follow. */
interface BookingDetailsFetcher {
    suspend fun fetch(): BookingDetailsResult
}
