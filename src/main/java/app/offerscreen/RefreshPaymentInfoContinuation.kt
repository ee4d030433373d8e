/*
 * Suspending callable that has the view model refresh its payment selection.
 */
package app.offerscreen

class RefreshPaymentInfoContinuation(private val viewModel: OfferViewModel) {
    suspend operator fun invoke() {
        viewModel.refreshPaymentSelection()
    }
}
