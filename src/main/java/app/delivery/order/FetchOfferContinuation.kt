package app.delivery.order

import kotlinx.coroutines.CoroutineScope

private suspend fun FetchOfferContinuation(viewModel: DeliveryOrderViewModel, scope: CoroutineScope) {
        when (val result = viewModel.bookingRepository.fetchOffer()) {
            is FetchResult.Success -> {
                viewModel.loadForm(true)
                viewModel.selectTab(0)
            }
            is FetchResult.NoOffer -> {
                viewModel.dialogEvents.postValue(
                    Resource(
                        ErrorDialogModel(
                            onAction = {
                                viewModel.submitOrder()
                            },
                        )
                    )
                )
            }
            is FetchResult.Error -> {
                AppLogger.e(logTag(scope), "Error fetching offer")
                viewModel.dialogEvents.postValue(
                    Resource(
                        GenericErrorDialogModel(
                            viewModel::onErrorDismissed,
                            viewModel::onErrorDismissed,
                        )
                    )
                )
            }
        }
}
