/*
 * Deletes the card through the view model's repository. An error outcome posts a dismiss request
 * to pageErrorsLive with postValue, because this runs off the main thread. An empty outcome does
 * nothing.
 */
package app.payments.creditcard

import app.result2.Outcome
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import resource.Resource
import ui.dialog.DismissRequestAction

internal suspend fun CreditCardActionsViewModel.deleteCardConfirmation(card: DomainCard) =
    when (cardRepository.deletePaymentMethod(card)) {
        is Outcome.EmptyOutcome -> {
        }

        is Outcome.ErrorOutcome -> {
            pageErrorsLive.postValue(Resource(DismissRequestAction()))
        }
    }
