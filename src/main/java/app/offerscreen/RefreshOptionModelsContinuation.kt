/*
 * Suspending callable that has the view model update its action items.
 */
package app.offerscreen

class RefreshOptionModelsContinuation(private val viewModel: OfferViewModel) {
    suspend operator fun invoke() {
        viewModel.updateActionItems()
    }
}
