/*
 * Builds a coroutine body that reloads offers and picks a default offer, then rebuilds actions,
 * screen state and the offer list.
 */
package app.offerscreen

import kotlinx.coroutines.CoroutineScope

internal fun onPaymentMethodSelectedLambda(viewModel: OfferViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.loadOffers()
    viewModel.refreshPaymentSelection()
    viewModel.selectDefaultOffer()
    viewModel.selectedOfferState?.let { selectedOffer ->
        OfferSelectionTask(viewModel)(this)
    }
    viewModel.updateActionItems()
    viewModel.computeOfferScreenState()
    viewModel.buildOfferListState()
}
