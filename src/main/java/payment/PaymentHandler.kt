package payment

import favourites.FavouriteAddressState

/** Shows the payment sheet for the params a flow hands on (PairingCoordinatorImpl.showPaymentSheet). */
interface PaymentHandler {
    fun handle(params: FavouriteAddressState.EventData)
}
