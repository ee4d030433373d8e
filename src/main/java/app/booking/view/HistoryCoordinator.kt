/*
 * Defines the history coordinator's contract on top of EventHandler. Most members are synchronous
 * UI calls for progress, errors, messages, dialogs and navigation. A few suspend: they convert and
 * validate times, handle the return from editing a prebooking, and react to a successful update.
 */
package app.booking.view

import app.result2.Outcome
import app.result2.Result
import booking.BookingDetails
import calendar.ItemSelection
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.favourites.DomainFavourite
import favourites.FavouriteAddressState
import java.time.ZonedDateTime
import navigation.EventHandler

/**
 * The ride history's coordinator (HistoryCoordinatorImpl): the members it overrides, as it writes them.
 * BookingPricingView is the booking pricing screens' other set (saveBooking, fetchCurrentBooking, loadPrice, showTitle,
 * process, add), which HistoryCoordinatorImpl doesn't implement.
 */
interface HistoryCoordinator : EventHandler {
    fun hideBookingDetails()
    fun showError()
    fun showErrorMessage(message: String?)
    fun hideProgress()
    fun showProgress()
    fun getBookingInfo()
    fun showBooking(booking: BookingDetails)
    fun navigateBack()
    fun showPricingDetails()
    fun showPaymentSuccess()
    fun updateBooking(booking: BookingDetails)
    fun bindFavourites(params: FavouriteAddressState.EventData)
    fun showFavourite(favourite: DomainFavourite)
    /**
     * Suspends, and returns the converted time wrapped in a Result, so callers branch on Success
     * or Error.
     */
    suspend fun convertTime(time: ZonedDateTime): Result<ZonedDateTime>
    /**
     * Takes a start and an end, and returns a single time inside a Result.
     */
    suspend fun validateTimeRange(start: ZonedDateTime, end: ZonedDateTime): Result<ZonedDateTime>
    fun hideKeyboard()
    fun refresh()
    fun dismiss()
    fun onRetry()
    fun showNoNetwork()
    fun getSelectedFare()
    fun showMessage(id: String)
    fun hideMessage()
    /**
     * Suspends, so it can only be called from a coroutine.
     */
    suspend fun onBackFromEditPrebooking()
    fun clearState()
    fun reload()
    /**
     * Synchronous; it turns a calendar selection straight into an Outcome.
     */
    fun resolveAction(event: ItemSelection): Outcome
    fun showLoader()
    fun showPricing(pricing: DomainBookingPricing)
    fun showDateSelector(params: FavouriteAddressState.DateSelectorEvent)
    suspend fun goToElnoVia(result: BookingDetails)
    /**
     * Suspends, like onBackFromEditPrebooking, so callers need a coroutine.
     */
    suspend fun onPreBookingUpdateSucceeded()
    fun setPairingTitle(fleetId: String)
}
