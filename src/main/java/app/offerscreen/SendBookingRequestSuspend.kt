package app.offerscreen

import kotlinx.coroutines.CoroutineScope

class SendBookingRequestSuspend(
    private val offerViewModel: OfferViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        OfferSelectionTask(offerViewModel)(scope) // the offer shown on the booking, though its coupons are still read (a second booking's screen shows it from the first)
        offerViewModel.handleBookingResult()
    }
}
