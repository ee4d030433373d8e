/*
 * Builds a tip payment request from the view model's booking and chosen tip, sends it through
 * Google Pay or the regular payment path, and updates the screen state from the result. A missing
 * booking, booking ID or payment method ends the call without any payment. State changes are
 * applied on the main dispatcher.
 */
package app.dallelor

import tip.MonetaryAmountInput
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import app.result2.Result
import app.tip2.DomainProcessTipRequest

class ProcessTipPaymentLambda(
    private val viewModel: IxneVikViewModel
) {
    suspend operator fun invoke() {
        // Waits half a second before it reads the booking and tip values.
        delay(500)
        var domainProcessTipRequest: DomainProcessTipRequest? = null
        viewModel.bookingDetails?.let { it ->
            val bookingId = it.bookingId ?: return
            val location = it.paymentMethod ?: return
            domainProcessTipRequest = DomainProcessTipRequest(
                bookingId = bookingId,
                tip = MonetaryAmountInput(
                    DomainMonetaryAmount(
                        viewModel.currencyType,
                        // the second amount type takes the selected preset tip, the others the entered amount
                        when (viewModel.currencyType.ordinal) {
                            0 -> viewModel.currentTip
                            1 -> viewModel.selectedTip?.amount
                            else -> viewModel.currentTip
                        }
                    )
                ),
                paymentMethod = location
            )
        }
        domainProcessTipRequest?.let { domain ->
            viewModel.paymentUseCase.lastPayment = null
            // Google Pay methods use their own start call, and every other method type goes
            // through processPayment.
            val result = if (domain.paymentMethod.paymentMethodType == PaymentMethodTypeV2.googlePay) {
                viewModel.paymentUseCase.startTipGooglePayPayment(domain)
            } else {
                viewModel.paymentUseCase.processPayment(domain)
            }
            when (result) {
                is Result.Success -> {
                    // Success with data moves to the thank-you step, while success with null data
                    // only sets the capturing flag and keeps the current step.
                    if (result.data != null) {
                        withContext(Dispatchers.Main) {
                            viewModel.screenState.update {
                                it.copy(tipState = TipState.THANK_YOU)
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            viewModel.screenState.update {
                                it.copy(isLoadingCapturingTip = true)
                            }
                        }
                    }
                }

                is Result.Error -> {
                    // The error is passed to the view model first, and then the capturing flag is
                    // cleared.
                    viewModel.postPaymentError(result.error)
                    withContext(Dispatchers.Main) {
                        viewModel.screenState.update {
                            it.copy(isLoadingCapturingTip = false)
                        }
                    }
                }
            }
        }
    }
}
