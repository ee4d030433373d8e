/*
 * Suspending callable that has the view model reset its offers.
 */
package app.offerscreen

class ResetFleetDataContinuation(private val viewModel: OfferViewModel) {
    suspend operator fun invoke() {
        viewModel.resetOffers()
    }
}
