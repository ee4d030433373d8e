/*
 * Builds a coroutine body that passes booking confirmation on to bankForm.
 */
package app.offerscreen

import kotlinx.coroutines.CoroutineScope

internal fun onBookingConfirmedLambda(viewModel: OfferViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.bankForm.onBookingConfirmed()
}
