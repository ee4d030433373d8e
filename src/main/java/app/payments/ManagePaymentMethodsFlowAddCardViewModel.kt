package app.payments

import android.app.Application
import app.screens.carddetails.CardDetailsViewModel
import app.screens.carddetails.SecretProvider

/** The manage flow's add-card screen: a new card through the card processor, then back to the list (the screen's back: [close]). */
class ManagePaymentMethodsFlowAddCardViewModel(application: Application, secretProvider: SecretProvider, private val close: () -> Unit) :
    CardDetailsViewModel(application, secretProvider, close) {
    override fun requestDismiss() = close()
}
