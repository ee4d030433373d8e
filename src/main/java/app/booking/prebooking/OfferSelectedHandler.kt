/*
 * After an offer is chosen, clears the offer-selection event by posting null, then refreshes the
 * view model's UI.
 */
package app.booking.prebooking

import kotlinx.coroutines.CoroutineScope

internal class OfferSelectedHandler(
    private val viewModel: EditPrebookingViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = this.viewModel
        viewModel.offerSelectionEvent.postValue(null)
        viewModel.refreshUi()
    }
}
