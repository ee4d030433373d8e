package app.offerscreen

import app.actions.ActionItemType

/**
 * Clears the fleets action item flag while fetching fleets.
 */
class FetchFleetsSideEffectCoroutine(
    private val viewModel: OfferViewModel
) {
    suspend fun run() {
        viewModel.actionItemStore.updateActionItems(ActionItemType.FLEETS, false)
    }
}
