/*
 * Suspending callable that has the view model rebuild its offer list state.
 */
package app.offerscreen

class UpdateOffersUiContinuation(private val viewModel: OfferViewModel) {
    suspend operator fun invoke() {
        viewModel.buildOfferListState()
    }
}
