/*
 * Builds a coroutine body that resumes booking result handling on price-change confirmation.
 */
package app.offerscreen

import kotlinx.coroutines.CoroutineScope

internal fun onPriceChangeDialogConfirmedLambda(viewModel: OfferViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.handleBookingResult()
}
