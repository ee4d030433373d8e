/*
 * Suspending action that, when invoked, only resets the offer view model's payment state.
 */
package app.offerscreen

import kotlinx.coroutines.CoroutineScope

class DismissCurrentBookingSuspend(
    private val offerViewModel: OfferViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        offerViewModel.resetPaymentState()
    }
}
