/*
 * Suspending callable that has the view model fetch the selected offer.
 */
package app.offerscreen

class SetCurrentOfferContinuation(private val viewModel: OfferViewModel) {
    suspend operator fun invoke() {
        viewModel.fetchSelectedOffer()
    }
}
