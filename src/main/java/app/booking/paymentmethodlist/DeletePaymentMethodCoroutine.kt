package app.booking.paymentmethodlist

import app.dialog2.PrimaryTextStyle
import app.result2.Outcome
import ui.dialog.DismissRequestAction
import liveevents.Resource
import paymentmethods.PaymentMethod

class DeletePaymentMethodCoroutine(private val viewModel: PaymentMethodListBaseViewModel, private val paymentMethod: PaymentMethod) {

    suspend operator fun invoke() {
        viewModel.closeEvents.postValue(Resource(PrimaryTextStyle.LOADING))
        val deletePaymentResult = viewModel.tracker.deletePaymentMethod(paymentMethod)

        when(deletePaymentResult){
            is Outcome.Success -> {
                viewModel.onRetry()
                viewModel.fetchPaymentMethods()

            }
            is Outcome.Failure -> {
                viewModel.pageErrorsLive.postValue(Resource(DismissRequestAction()))
            }
        }
    }
}
