/*
 * Handles tip payments in two ways. processPayment looks up the stored card id for the payment
 * method and sends the tip with the device language. startTipGooglePayPayment records the request
 * in lastPayment and passes the tip amount to tipService.
 */
package ixnevik

import app.tip2.DomainProcessTipRequest
import app.result2.Result
import app.payment.QuateBexRepository
import java.util.Locale

class ProcessTipPaymentUseCaseImpl(
    private val paymentRepository: QuateBexRepository,
    private val preferences: CreditCardIds,
    private val tipService: (Double) -> Unit
) {

    var lastPayment: DomainProcessTipRequest? = null

    suspend fun processPayment(payment: DomainProcessTipRequest): Result<Any> {
        val languageTag = Locale.getDefault().language
        // If the card id can't be found, the method returns an error holding null and the
        // repository is not called.
        val creditCardId = when (val result = preferences.getCreditCardId(payment.paymentMethod)) {
            is Result.Success -> result.data
            is Result.Error -> return Result.Error(null)
        }

        return paymentRepository.processTip(payment, creditCardId, languageTag)

    }

    suspend fun startTipGooglePayPayment(payment: DomainProcessTipRequest): Result<Unit?> {
        lastPayment = payment
        // A null amount returns an error before lastPayment is used or tipService is called,
        // though lastPayment is already set.
        val tipValue = payment.tip.amount.amountAsType?.toDouble() ?: return Result.Error(null)
        tipService(tipValue.toDouble())
        return Result.Success(null)
    }
}
