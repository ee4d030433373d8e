/*
 * Saves the card number typed into the add-card form through the payment properties holder. On
 * success it refreshes the list; on failure it restores the form and reports the error.
 */
package app.booking.paymentmethodlist

import app.result2.Outcome
import dialogs.ApiErrorAction
import kotlinx.coroutines.flow.update
import liveevents.Resource

class LikumaSaveCoroutine(private val viewModel: PaymentMethodListBaseViewModel) {
    suspend operator fun invoke() {
        // Reads one snapshot of the form state, so edits made while saveCard suspends are not seen
        // here.
        val uiState=viewModel._uiState.value.likumaAddCardModel
        val cardNumber = uiState.cardNumber

        val modelResult = viewModel.likumaPaymentPropertiesHolder.paymentProperties.saveCard(cardNumber)
        when (modelResult) {
            is Outcome.Success -> {
                viewModel.setLoading(false)
                viewModel.fetchPaymentMethods() // Refresh the list
            }

            is Outcome.Failure -> {
                // update applies the copy atomically and changes only isSavingCard, so the dialog
                // and the typed number stay in place for another try.
                viewModel._uiState.update {
                    it.copy(
                        likumaAddCardModel = it.likumaAddCardModel.copy(
                            isSavingCard = false
                        ),
                    )
                }
                viewModel.pageErrorsLive.postValue(Resource(ApiErrorAction(modelResult.error!!)))
            }
        }
    }
}
