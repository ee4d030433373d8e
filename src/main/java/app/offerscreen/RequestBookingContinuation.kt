/*
 * Suspending callable that has the view model send its booking request.
 */
package app.offerscreen

class RequestBookingContinuation(private val viewModel: OfferViewModel) {
    suspend operator fun invoke() {
        viewModel.sendBookingRequest()
    }
}
