/*
 * Declares the app-level navigation actions: opening screens, going back or closing, login and
 * logout, pairing, and callbacks for when payment, booking or pairing dialogs are confirmed or
 * dismissed. It extends EventHandler, so every implementation must also handle
 * FavouriteAddressState. Members marked suspend must be called from a coroutine.
 */
package navigation

import favourites.FavouriteAddressState
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import com.belronex.core.domain.model.pairing.DomainPairingInfo

interface AppNavigator : EventHandler {
    suspend fun openHome()
    suspend fun openBookingFlow()
    fun openProfile()
    fun openFavourites()
    fun openRideHistory()
    suspend fun openSettings()
    fun onFavouriteEvent(event: FavouriteAddressState.EventData)
    fun openFavourite(favourite: DomainFavourite)
    fun openAddressSearch()
    fun openSupport()
    fun openCard(card: DomainCard)
    fun openWebPage(title: String, url: String)
    fun close()
    /**
     * Returns Unit? rather than Unit, so an implementation may return null, for example from a
     * safe call.
     */
    fun goBack(): Unit?
    fun openPairing(
        pairingInfo: DomainPairingInfo,
        screenName: String,
    )
    fun openLogin()
    fun logout()
    suspend fun onPaymentAuthorizationDismissed()
    suspend fun onBookingConfirmed()
    suspend fun onPairingInfoSelectionDismissed()
    fun clear()
    suspend fun awaitNavigation()
    /** The target of elnovia.BookingActionReference's case 1 ("goToDestination()V" in app.di2.PaymentModule2). */
    fun goToDestination()
    /** The pairing's code is checked for [pairingInfo] ("goToCodeValidation" in app.callbacks.PairingFactory's app.di2.PairingAdapter). */
    fun completePairing(pairingInfo: DomainPairingInfo, code: String)
}
