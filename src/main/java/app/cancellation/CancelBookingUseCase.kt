package app.cancellation

import app.remotesync.RemoteSyncApi
import usecase.BookingUseCase

/** Cancels a booking on the API server without a reason (the ride screens' cancel; the reason sheets send one). */
class CancelBookingUseCase(private val api: RemoteSyncApi) : BookingUseCase {
    override suspend fun cancelBooking(bookingId: String) =
        api.syncData(bookingId, emptyMap<String, String>()) is app.network.NetworkResult.Success
}
