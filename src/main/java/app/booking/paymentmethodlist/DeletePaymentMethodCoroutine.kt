/*
 * Suspend callable that deletes one payment method for the list view model. It first posts a close
 * event, then awaits the delete use case and branches on the outcome it returns.
 */
package app.booking.paymentmethodlist

import app.dialog2.PrimaryTextStyle
import app.result2.Outcome
import ui.dialog.DismissRequestAction
import common.Resource
import paymentmethod.PaymentMethod

class DeletePaymentMethodCoroutine(private val viewModel: PaymentMethodListBaseViewModel, private val paymentMethod: PaymentMethod) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(viewModel: PaymentMethodListBaseViewModel, paymentMethod: PaymentMethod, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel, paymentMethod)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.closeEvents.postValue(Resource(PrimaryTextStyle.preset))
        val deletePaymentResult = viewModel.deletePaymentMethodUseCase.deletePaymentMethod(paymentMethod)

        // EmptyOutcome calls the view model's onRetry hook and then fetches again, so the deleted
        // item drops out of the list. ErrorOutcome leaves the list as it is and posts a dismiss
        // action to the page error stream.
        when(deletePaymentResult){
            is Outcome.EmptyOutcome -> {
                viewModel.onRetry()
                viewModel.fetchPaymentMethods()

            }
            is Outcome.ErrorOutcome -> {
                viewModel.pageErrorsLive.postValue(Resource(DismissRequestAction()))
            }
        }
    }
}
