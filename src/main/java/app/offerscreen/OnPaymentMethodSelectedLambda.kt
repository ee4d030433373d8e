package app.offerscreen

import kotlinx.coroutines.CoroutineScope

internal fun onPaymentMethodSelectedLambda(viewModel: OfferViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.loadOffers()
    viewModel.refreshPaymentSelection()
    viewModel.selectDefaultOffer()
    viewModel.selectedOffer?.let { selectedOffer ->
        viewModel.selectOffer(selectedOffer)
    }
    viewModel.updateActionItems()
    viewModel.computeOfferScreenState()
    viewModel.buildOfferListState()
}
