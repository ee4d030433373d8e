/*
 * Resolves a payment token through the view model's payment sheet controller. On success it passes
 * the resolved data to paymentAuthorizer and then sends the booking request. On error it posts a
 * dismiss-request page error and clears loading.
 */
package app.offerscreen

import app.event.Resource
import app.result2.Result
import ui.dialog.DismissRequestAction

class GooglePayIntentCoroutine(
    private val viewModel: OfferViewModel,
    private val paymentToken: String
) {
    suspend operator fun invoke() {
        val result = viewModel.paymentSheetController.resolveToken(paymentToken)
        when (result) {
            is Result.Success -> {
                viewModel.paymentAuthorizer(result.data)
                viewModel.sendBookingRequest()
            }
            is Result.Error -> {
                viewModel.pageErrorsLive.postValue(Resource(DismissRequestAction()))
                viewModel.setLoading(false)
            }
        }
    }
}
