/*
 * Deletes a saved card or payment method through the repository. On success, it clears the
 * selected payment method if that was the deleted one, then triggers the updater. Types other than
 * DomainCard or DomainPaymentMethod get an ErrorOutcome without touching the repository.
 */
package app.deletepaymentmethod

import errors.ApiError
import app.repository.CardRepositoryHolder as PaymentRepository
import app.payment.selection.PaymentSelectionStore
import app.result2.Outcome
import app.result2.Outcome.EmptyOutcome
import app.result2.Outcome.ErrorOutcome
import app.result2.Result
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import payment2.PaymentMethodSelector
import paymentmethod.DomainPaymentMethod
import paymentmethod.PaymentMethod
import paymentupdate.PaymentMethodUpdater

class DeletePaymentMethodUseCaseImpl(
    private val paymentMethodRepository: PaymentRepository,
    private val selectedPaymentMethodRepository: PaymentSelectionStore,
    private val bookingRepository: PaymentMethodSelector,
    private val paymentMethodUpdater: PaymentMethodUpdater,
) {
    suspend fun deletePaymentMethod(paymentMethod: PaymentMethod): Outcome {
        // DomainCard is tested first, so a card always goes to deleteCard.
        val result = when (paymentMethod) {
            is DomainCard -> paymentMethodRepository.deleteCard(paymentMethod)
            is DomainPaymentMethod -> paymentMethodRepository.deletePaymentMethod(paymentMethod)
            else -> ErrorOutcome(
                ApiError(
                    description = "Operation not supported. ${paymentMethod::class.simpleName} can not be deleted.",
                ),
            )
        }
        // Every error, including the unsupported-type one, is replaced by the same generic
        // message, so the caller never sees the original description.
        return when (result) {
            is EmptyOutcome -> {
                // The selection is cleaned up only after a successful delete.
                updateCurrentSelectedPaymentMethodIdIfNecessary(paymentMethod.id)
                result
            }
            is ErrorOutcome -> ErrorOutcome(ApiError("Failed to delete credit card"))
        }
    }

    /**
     * Compares the deleted id with the stored selection. On a match it sets the selection to null
     * and then calls update, in that order. A failed read of the selection is ignored and leaves
     * everything unchanged.
     */
    suspend fun updateCurrentSelectedPaymentMethodIdIfNecessary(paymentMethodId: String) {
        when (val result = selectedPaymentMethodRepository.getSelectedPaymentMethodId()) {
            is Result.Success -> {
                if (paymentMethodId == result.data) {
                    bookingRepository.selectPaymentMethod(null)
                    paymentMethodUpdater.update()
                }
            }
            is Result.Error -> Unit
        }
    }
}
