/*
 * Declares what a place-delivery coordinator must supply: suspend members that act on a
 * FavouriteAddressState and on dismissals or confirmation, plain members that open screens, and
 * two prebooking-time lookups. Nothing here has a body, so each implementation decides what every
 * call does.
 */
package app.navigation

import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import app.result2.Result
import favourites.FavouriteAddressState
import java.time.ZonedDateTime

/**
 * The place-delivery flow's navigator: what PlaceDeliveryCoordinator (which names it unqualified, in this package)
 * overrides. navigation.FavouriteNavigator is another interface: the coordinator implements none of its members.
 */
interface FavouriteNavigator {
    suspend fun handle(navigation: FavouriteAddressState?)
    suspend fun onPaymentAuthorizationDismissed()
    suspend fun onDeliveryOrderDismissed()
    suspend fun onDeliveryConfirmed()
    fun clearCurrentOrder()
    /**
     * Both lookups take nullable times and return a Result that wraps a ZonedDateTime rather than
     * a bare time, so callers must also handle the failing side.
     */
    suspend fun findPrebookingTime(result: ZonedDateTime?): Result<ZonedDateTime>
    suspend fun findPrebookingTimeRange(pickupDate: ZonedDateTime?, returnDate: ZonedDateTime?): Result<ZonedDateTime>
    fun submitParams(params: FavouriteAddressState.EventData)
    fun showPickupLocation()
    fun showOrderSummary()
    fun showBookingDetails()
    fun showBookingConfirmed()
    fun showFavourite(favourite: DomainFavourite)
    fun showPromotion()
    fun showRatingScreen()
    fun showPaymentScreen()
    fun showRideCancelled()
    fun showPaymentMethods()
    fun showCardDetails(card: DomainCard)
    /**
     * Both the text and the link may be null, so an implementation must cope with either one
     * missing.
     */
    fun showMessage(message: String?, url: String?)
    fun showPrebookingTime()
}
