package app.navigation

import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import favourites.FavouriteAddressState
import navigation.EventHandler

/**
 * The pairing flow's navigator: what PairingCoordinatorImpl (which names it unqualified, in this package) overrides.
 * navigation.AppNavigator is another interface (the menu's routes): the coordinator implements none of its members.
 */
interface AppNavigator : EventHandler {
    suspend fun onPaymentAuthorizationDismissed()
    suspend fun onBookingConfirmed()
    fun showBookingScreen()
    fun showPaymentScreen()
    fun navigateBack()
    suspend fun onDismissFinalization()
    fun showPaymentSheet(params: FavouriteAddressState.EventData)
    fun showFavourite(favourite: DomainFavourite)
    fun showBookingDetails()
    fun showCancellation()
    fun showCard(card: DomainCard)
    fun showError(title: String?, message: String?)
    fun showProgress()
    fun showBookingSummary()
    fun showPairingInfo(pairingInfo: DomainPairingInfo, pairingIntentId: String)
    fun showRetry()
    fun showConfirmation()
}
