/*
 * Handles the result of fetching an offer for DeliveryOrderViewModel. Success reloads the form and
 * returns to the first tab. A missing offer shows a dialog whose action submits the order again.
 * An error is logged and shows a generic dialog.
 */
package app.delivery.order

import app.logging.AppLogger
import common.Resource
import kotlinx.coroutines.CoroutineScope
import results.FetchOfferResult as FetchResult
import util.logTag

internal suspend fun FetchOfferContinuation(viewModel: DeliveryOrderViewModel, scope: CoroutineScope) {
        when (val result = viewModel.bookingRepository.fetchOffer()) {
            is FetchResult.Success -> {
                viewModel.loadForm(true)
                viewModel.selectTab(0)
            }
            is FetchResult.NoOffer -> {
                // postValue hands the dialog to the main thread, so this works when called from a
                // background coroutine.
                viewModel.pageErrorsLive.postValue(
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
                AppLogger.error(logTag(scope), "Error fetching offer")
                // Both callbacks of the generic dialog go to onErrorDismissed.
                viewModel.pageErrorsLive.postValue(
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
