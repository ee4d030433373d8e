/*
 * Turns Google Pay payment data into a payment method through the tracker, finishing the payment
 * on success and posting a dismiss request action on failure.
 */
package app.dallelor

import ui.dialog.DismissRequestAction
import events.Resource
import paymentlocation.GooglePayLocation
import result.Result

class RequestGooglePayPaymentMethodFromIntentLambda(
    private val viewModel: IxneVikViewModel,
    private val paymentData: String
) {
    suspend operator fun invoke() {
        when (val result = viewModel.tracker.fromIntent(paymentData)) {
            is Result.Success -> {
                // Throws if the parsed data is not a GooglePayLocation.
                viewModel.finishGooglePayPayment(result.data as GooglePayLocation)
            }

            is Result.Error -> {
                viewModel.actionEvents.postValue(
                    Resource(
                        DismissRequestAction()
                    )
                )
            }
        }
    }
}
