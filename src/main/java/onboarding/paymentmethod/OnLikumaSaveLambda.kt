/*
 * Saves the card number typed in the add-card dialog through paymentProperties.addCard and
 * branches on the Outcome. A failure clears isSavingCard and posts an error dialog event. A
 * success turns loading off and calls onStopped.
 */
package onboarding.paymentmethod

import app.result2.Outcome
import common.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ui.dialog.BookingErrorState

class OnLikumaSaveLambda(
    @JvmField val viewModel: OnboardingPaymentMethodViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val cardNumber = viewModel.state.value.likumaAddCardModel.cardNumber
        val addCard = viewModel.resourceProvider.paymentProperties.addCard(cardNumber)
        when (addCard) {
            is Outcome.Failure -> {
                // update retries the copy against the newest state, so changes made to other
                // fields at the same time are kept.
                viewModel.state.update {
                    it.copy(likumaAddCardModel = it.likumaAddCardModel.copy(isSavingCard = false))
                }
                val error = addCard.error
                viewModel.dialogEvents.postValue(
                    Resource(BookingErrorState(error!!, null, null, null, null, 30))
                )
            }
            Outcome.Success -> {
                viewModel.setLoading(false)
                viewModel.onStopped()
            }
        }
    }
}
