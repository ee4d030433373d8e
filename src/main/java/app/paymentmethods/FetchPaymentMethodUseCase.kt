/*
 * Reads the saved payment methods and returns the selected one, or EmptyPaymentMethod when none is
 * marked, so a success never carries null.
 */
package app.paymentmethods

import app.payment.EmptyPaymentMethod
import app.repository.CardRepositoryHolder
import app.result2.Result
import paymentmethod.PaymentMethod

/** The user's selected payment method ([EmptyPaymentMethod] when none is selected). */
class FetchPaymentMethodUseCase(private val cardRepository: CardRepositoryHolder) {
    /**
     * An error from the repository is returned as it came.
     */
    suspend fun fetchPaymentMethod(): Result<PaymentMethod> = when (val methods = cardRepository.fetchPaymentMethods()) {
        is Result.Success -> Result.Success(methods.data.selected ?: EmptyPaymentMethod)
        is Result.Error -> methods
    }
}
