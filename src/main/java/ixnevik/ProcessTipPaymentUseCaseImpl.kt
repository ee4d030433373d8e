package ixnevik

import app.tip2.DomainProcessTipRequest
import app.result.Result
import app.payment.QuateBexRepository
import app.payment.PaymentRepository
import payment.GooglePaymentRepository
import java.util.Locale

class ProcessTipPaymentUseCaseImpl(
    private val paymentRepository: QuateBexRepository,
    private val preferences: PaymentRepository,
    private val tipService: GooglePaymentRepository
) {

    var lastPayment: DomainProcessTipRequest? = null

    suspend fun processPayment(payment: DomainProcessTipRequest): Result<Any> {
        val languageTag = Locale.getDefault().language
        val creditCardId = when (val result = preferences.getCreditCardId(payment.paymentMethod)) {
            is Result.Success -> result.data
            is Result.Error -> return Result.Error(null)
        }

        return paymentRepository.processTip(payment, creditCardId, languageTag)

    }

    suspend fun startTipGooglePayPayment(payment: DomainProcessTipRequest): Result<Unit?> {
        lastPayment = payment
        val tipValue = payment.tip.amount.getAmountAsType()?.toDouble() ?: return Result.Error(null)
        tipService.requestPayment(tipValue.toDouble())
        return Result.Success(null)
    }
}
