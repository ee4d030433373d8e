package navigation

import favourites.FavouriteAddressState
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import com.belronex.core.presentation.AddressFieldType
import app.result2.Outcome
import app.result2.Result
import calendar.ItemSelection
import java.time.ZonedDateTime

/**
 * Declares the booking flow's navigation and screen actions: choosing pickup, destination, stops
 * and dates, confirming and cancelling, opening driver, fare, receipt and support screens, and
 * reloading or resetting state. Like AppNavigator it extends EventHandler, so implementations also
 * receive FavouriteAddressState updates. Members marked suspend must be called from a coroutine,
 * while the others return without suspending.
 */
interface BookingNavigator : EventHandler {
    suspend fun openPickup()
    suspend fun confirmPickup()
    suspend fun openDestination()
    fun cancelBooking()
    fun openDetails()
    fun showRideMessage(message: String)
    suspend fun openRating()
    fun closeBooking()
    fun openPhone(number: String)
    fun openEmail(address: String)
    suspend fun openCancelConfirmation()
    fun openNote(note: String)
    /**
     * goBack, dismiss, goBackToMap, openAddressField, openCalendar, openAccount and openSchedule
     * return Unit?, so an implementation may return null, for example from a safe call.
     */
    fun goBack(): Unit?
    fun openDriverInfo()
    fun openVehicleInfo()
    fun openTrackingMap()
    fun openSupportChat()
    suspend fun openFare()
    fun openRatings()
    fun onFavouriteEvent(event: FavouriteAddressState.EventData)
    fun openFavourite(favourite: DomainFavourite)
    fun openStop(key: String)
    /**
     * Suspends until a date is chosen. Because the Result can be a success holding null, callers
     * must handle both an error and an empty choice.
     */
    suspend fun pickDate(today: ZonedDateTime): Result<ZonedDateTime?>
    suspend fun confirmRide()
    /**
     * Takes its bounds as minDate and maxDate and returns the same shape as pickDate, a Result
     * that may succeed with null.
     */
    suspend fun pickDateRange(
        minDate: ZonedDateTime,
        maxDate: ZonedDateTime
    ): Result<ZonedDateTime?>
    fun hideKeyboard()
    fun dismiss(): Unit?
    fun openBookingOptions()
    fun openTimePicker()
    fun openCardDetails(card: DomainCard)
    fun openPromo()
    fun openEditBooking()
    fun openLink(title: String, url: String)
    fun closeAll()
    fun openRoute()
    fun openSplit()
    fun goBackToMap(): Unit?
    fun openChat()
    fun openHelp()
    fun openTerms()
    fun openInvoice()
    fun openReceipt()
    fun openPlace(key: String)
    suspend fun submitBooking()
    fun closeRide()
    suspend fun openPaymentMethod()
    fun openFeedback()
    /**
     * The first argument selects which address field opens, and the second says whether that field
     * includes the search field.
     */
    fun openAddressField(addressFieldType: AddressFieldType, isSearchFieldContained: Boolean): Unit?
    fun reset()
    /**
     * Returns an Outcome instead of throwing. This matches
     * CalendarEventIntentFactory.createCalendarEventIntent, which gives EmptyOutcome after
     * starting the calendar app and ErrorOutcome when no app can take the intent.
     */
    fun createCalendarEvent(event: ItemSelection): Outcome
    fun openCalendar(): Unit?
    fun openSearch()
    suspend fun openAbout()
    fun openFareEstimate()
    fun openVoucher()
    fun openMenu()
    fun openAccount(): Unit?
    fun openSchedule(): Unit?
    fun openLanguage()
    suspend fun openProfileSettings()
    suspend fun onBookingConfirmed()
    suspend fun onBookingConfirmationDismissed()
    fun showFavourite(favourite: DomainFavourite)
    fun selectFavourite(favourite: DomainFavourite)
    fun onFavouriteSelected(favourite: DomainFavourite)
    fun proceed()
    fun query()
    fun loadTransactions()
    fun flush()
    fun clearAll()
    /**
     * Unlike clearAll, clear is a suspend function, so it must be called from a coroutine.
     */
    suspend fun clear()
    suspend fun loadDetails()
    suspend fun loadResults()
    fun clearName(name: String)
    fun selectName(name: String)
    fun refresh()
    fun reload()
    fun saveCheckin(event: FavouriteAddressState.EventData)
    fun resetState()
    fun retry()
    fun refreshBookings()
    fun restart()
    fun applyPair(first: String, second: String)
    fun openBookingDetails()
    fun goToOfferScreenFromAddress()
    fun fetch()
    /**
     * Takes the chosen time as a ZonedDateTime, so the time zone travels with the value.
     */
    suspend fun scheduleAt(time: ZonedDateTime)
    /** Opens the saved favourites (app.di2.DeleteFavouriteCallback's first case). */
    fun openFavourites()
    /** Waits for the saved favourites to be loaded (the suspending target of app.di2.FavouriteHomeCallback). */
    suspend fun awaitFavourites()
    /** Waits for the current booking to be loaded (the suspending target of app.di2.FavouriteLookupCallback). */
    suspend fun awaitBooking()
    /** The target of elnovia.BookingActionReference's case 2 ("goToAddCreditCard()V" in app.di2.PaymentModule2). */
    fun goToAddCreditCard()
}
