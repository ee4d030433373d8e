/*
 * Resolves a payment method from the coupon repository using the intent URI, makes it the current
 * selection, then requests delivery.
 */
package app.delivery.order

import app.result2.Result
import paymentmethod.PaymentMethod as Location2
import ui.dialog.DismissRequestAction

class RequestGooglePayPaymentCoroutine(private val viewModel: DeliveryOrderViewModel, private val intentUri: String) {
    suspend operator fun invoke() {
        when (val result = viewModel.couponRepository.fetch(intentUri)) {
            is Result.Success<*> -> viewModel.paymentUseCase.setCurrentSelectedPaymentMethod(result.data as Location2)

            is Result.Error -> {
                viewModel.pageErrorsLive.postValue(activityModelResource(DismissRequestAction()))
                // Returning here means delivery is never requested after a failed lookup.
                return
            }
        }

        viewModel.requestDelivery()
    }
}
