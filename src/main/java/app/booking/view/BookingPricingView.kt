/*
 * Declares what a booking pricing screen must offer: showing pricing, bookings, errors, messages,
 * progress and favourites, plus navigation, retry and reload hooks. It extends EventHandler, so an
 * implementation also handles navigation events. The suspend members (fetching and saving the
 * booking, validating and converting times, loading the price) must be called from a coroutine.
 * The interface sets no order for any of these calls.
 */
package app.booking.view

import favourites.FavouriteAddressState
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.favourites.DomainFavourite
import booking.BookingDetails
import calendar.ItemSelection
import java.time.ZonedDateTime
import navigation.EventHandler
import app.result2.Outcome
import app.result2.Result

interface BookingPricingView : EventHandler {

    fun showError()

    fun showPricing(data: DomainBookingPricing)

    fun bindFavourites(event: FavouriteAddressState.EventData?)

    suspend fun fetchCurrentBooking()

    fun showDateSelector(event: FavouriteAddressState.DateSelectorEvent?)

    fun showBooking(data: BookingDetails)

    fun updateBooking(data: BookingDetails)

    suspend fun saveBooking(data: BookingDetails)

    /**
     * Both bounds are nullable ZonedDateTime values. The outcome comes back as a Result, so
     * callers branch on success or error rather than catching exceptions.
     */
    suspend fun validateTimeRange(minutesToStart: ZonedDateTime?, minutesFromStart: ZonedDateTime?): Result<ZonedDateTime>

    fun getBookingInfo()

    fun navigateBack()

    fun refresh()

    fun dismiss()

    fun closeScreen()

    /**
     * Takes a nullable selection and may return a null Outcome, so callers must handle the case
     * where no action is produced.
     */
    fun resolveAction(position: ItemSelection?): Outcome?

    fun showNoNetwork()

    fun onRetry()

    fun reload()

    fun clearState()

    suspend fun convertTime(time: ZonedDateTime?): Result<ZonedDateTime>

    fun showLoader()

    fun hideBookingDetails()

    fun showPricingDetails()

    suspend fun loadPrice()

    fun showErrorMessage(message: String)

    fun showMessage(message: String)

    fun hideMessage()

    fun getSelectedFare()

    fun showPaymentSuccess()

    fun showProgress()

    fun hideProgress()

    fun hideKeyboard()

    fun showFavourite(favourite: DomainFavourite?)

    fun showTitle(title: String)

    /** app.di2.ProcessAdapter's second case. */
    fun process()

    /** app.di2.GroupAddAdapter's second case. */
    fun add()

    /** app.di2.StartAdapter's first case. */
    fun start()
}
