/*
 * Declares the full set of calls a place-booking coordinator must answer: suspend steps that move
 * the flow on (pairing, delivery, tracking, favourites sync, dismissals), time checks that return
 * a Result, and many plain members that each open a screen or dialog. The interface holds no state
 * and fixes no call order; sequencing is left to whoever calls it and to the implementation. Only
 * a few members take arguments (ids, a card, a favourite, address field details, texts), so most
 * screens open with no input from the caller.
 */
package app.navigation

import app.result2.Outcome
import app.result2.Result
import calendar.ItemSelection
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import com.belronex.core.presentation.AddressFieldType
import java.time.ZonedDateTime
import params.NavigationParams

/**
 * The place-booking flow's navigator: what PlaceBookingCoordinator overrides (as PairingCoordinatorImpl has
 * AppNavigator and PlaceDeliveryCoordinator FavouriteNavigator). navigation.BookingNavigator is another
 * interface (the booking sheet's routes): the coordinator implements none of its members.
 */
interface PlaceBookingNavigator {
    suspend fun onOfferScreenDismissed()
    suspend fun enableTracking()
    suspend fun goToPairing()
    fun openUrl(url: String)
    suspend fun goToDelivery()
    suspend fun onBackToPickup()
    fun showBookingDetails(id: String)
    fun dismissOffer()
    fun onBackPressed()
    /**
     * These suspend, accept null times and return Result of ZonedDateTime, so an implementation
     * decides what a missing time means and reports a failure through the Result instead of
     * returning nothing.
     */
    suspend fun validateTime(calendar: ZonedDateTime?): Result<ZonedDateTime>
    suspend fun validateTimeRange(minNowMillis: ZonedDateTime?, maxTime: ZonedDateTime?): Result<ZonedDateTime>
    /**
     * Takes only the Delegated case of NavigationParams, while handle below accepts any
     * NavigationParams or null.
     */
    fun handleNavigationParams(params: NavigationParams.Delegated)
    fun showFleetUnavailable(fleetId: String)
    fun showFleetSelection(fleetId: String)
    suspend fun handle(paramsModel: NavigationParams?)
    fun showBookingSummary()
    fun showCancellationFee()
    fun showCardDetails(card: DomainCard)
    fun showPaymentMethods()
    fun showAddressField(addressType: AddressFieldType?, isEditOnly: Boolean)
    fun showLocationPermissionPrompt()
    fun showSessionExpired()
    fun showBookingRejected()
    fun showNoNetwork()
    fun showFavourite(favourite: DomainFavourite)
    fun showMessage(message: String?)
    fun showErrorMessage(message: String?)
    fun closeScreen()
    suspend fun syncFavourites()
    suspend fun onOfferScreenClosed()
    fun showRetry()
    fun showNoDriversAvailable()
    fun showRatingPrompt()
    fun showPriceUpdated()
    /**
     * Unlike every other non-suspend member, which all return Unit, this one maps an ItemSelection
     * to an Outcome and hands that value back to the caller.
     */
    fun mapEvent(event: ItemSelection): Outcome
    suspend fun onBookingUpdated()
    suspend fun onBookingConfirmed()
    fun showWaitingForDriver()
    suspend fun onPreBookingUpdateSucceeded()
    fun showPermissionsRationale()
    fun showPaymentRequired()
    suspend fun onFavSelectedFromPickup()
    fun showDriverUnavailable()
    fun showAlertDialog(title: String?, message: String?)
    fun showArrivalNotice()
    fun showDriverDetails()
    fun showDriverArriving()
    fun showCallDriver()
    fun showRouteUpdated()
    fun showCancelledByDriver()
    fun showChangeVehicle()
    fun showSurgePricing()
    fun showLoadingOverlay()
    fun showBookingLimitReached()
    fun showNoNetworkRetrying()
    fun showPromotions()
    fun showProfile()
    fun showBookingList()
    fun showHelp()
    fun showTripReceipt()
    fun openAppSettings()
}
