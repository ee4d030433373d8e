/*
 * Builds a coroutine body that reports the payment result to walletUseCase before it sends the
 * booking request.
 */
package app.offerscreen

import kotlinx.coroutines.CoroutineScope

internal fun onBusinessPaymentConfirmedLambda(
    viewModel: OfferViewModel,
    paymentSuccessful: Boolean,
): suspend CoroutineScope.() -> Unit = {
    viewModel.walletUseCase.execute(paymentSuccessful)
    viewModel.sendBookingRequest()
}
