/*
 * Runs the offer screen: it loads the payment method, the offers and the chosen offer, shows them
 * through viewState, and sends the booking. load() runs on the IO dispatcher in a fixed order:
 * refreshPaymentSelection, loadOffers, selectDefaultOffer, then the observer tasks and
 * computeOfferScreenState, which rebuilds groupOfferStates and the offer cell. Three row statuses,
 * one each for the offers, the payment method and the chosen offer, are merged by updateStatus
 * into one load state. A booking goes from sendBookingRequest through a price check to a lazily
 * started job, and pendingBookingJob marks the booking in flight. handleBookingResult turns each
 * BookingResult into a dialog, a navigation callback or the confirmed flow.
 */
package app.offerscreen

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.R
import com.belronex.core.presentation.AddressFieldType
import app.adapters.Coordinator
import app.analytics.events.OfferScreenRefreshedEvent
import app.analytics.events.PartnerOfferShownEvent
import analytics.TrackAnalyticsEventUseCase
import app.booking.CreateBookingUseCaseImpl
import app.booking.date.BookingDateFormatter
import app.booking.eta.SaveCurrentBookingEtaUseCase
import app.booking.notes.HasCurrentBookingNotesUseCase
import booking.BookingRepository
import app.booking.result.BookingResult
import app.booking.saveoffer.SaveNotPlacedBookingOfferUseCase
import app.card.CardRepository
import configuration.CurrencyRepository
import app.coupon.ApplyCouponUseCase
import app.coupon.model.Coupon
import app.offerscreen.WalletUseCase
import app.offerscreen.OfferSelectionState
import app.offerscreen.BookingConfirmed
import app.offerscreen.OfferEntryComparator
import app.offerscreen.OfferScreenInitTask
import app.offerscreen.isPriceWentUpLambda
import app.di2.FavouriteUpdateAction
import app.offerscreen.onBookingConfirmedLambda
import app.offerscreen.OfferSelectionTask
import app.offerscreen.LoadableViewModel
import app.dialog2.BaseViewModel
import app.offers.Selectable
import app.dialog2.trackAnalyticsEvent
import app.event.Resource
import app.fare.format.FareFormatterImpl
import app.offerscreen.FetchOfferPriceTask
import app.format.TipPriceFormatter
import app.format.SentryExceptionMapper
import app.logging.AppLogger
import app.money.AmountType
import app.notification.NotificationTracker
import app.offer.model.OfferGroup
import app.offer.model.OfferGroups
import app.offer.model.OfferItem
import app.offer.model.OfferType
import app.offer.model.ValidationErrorState
import app.offer.price.PricingMode
import app.offer.repository.OfferRepository
import app.offer.result.OffersResult
import app.offer.usecase.FetchOffersUseCase
import app.offer.usecase.PaymentPropertiesUseCase
import app.offers.OfferCellModel
import app.booking.paymentmethodlist.PaymentMethodItemModel
import app.payment.confirmation.PaymentConfirmationUseCase
import app.payment.contentDescription
import app.payment.displayDescription
import app.payment.displayName
import app.payment.displaySubtitle
import app.payment.isSelectable
import app.payment.model.CardPaymentMethod
import app.payment.model.Location2
import app.payment.sheet.PaymentSheetController
import app.price.formatPrice
import app.offerscreen.OfferSelectionCompletionHandler
import app.tagging.logTag
import app.ui.bankform.BankForm
import app.ui.dialog.ApiErrorDialogEvent
import ui.dialog.BaseDialogEvent
import ui.dialog.BookingCountValidationError
import ui.dialog.BookingDateValidationError
import app.ui.dialog.BusinessPaymentSelectedDialogEvent
import app.ui.dialog.CustomFieldsErrorDialogEvent
import app.ui.dialog.GenericErrorDialogEvent
import app.ui.dialog.OffersErrorDialogEvent
import ui.model.BadgeModel
import ui.model.OptionCellModel
import ui.model.PrimaryButtonModel
import app.ui.model.IconModel
import app.ui.payment.PaymentMethodCellModel
import app.ui.sheet.SheetState
import app.ui.sheet.VehicleType
import app.util.getSeatCountText
import app.util.getString
import app.util.mapBookingError
import app.util.paymentMethodIcon
import app.util.priceLabel
import app.viewmodel.Completion
import results.Outcome
import coupon.CouponUseCase
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import paymentmethod.SetPaymentMethodOnCurrentBookingUseCase
import java.util.ArrayList
import java.util.Locale

/**
 * Many collaborators arrive as plain lambdas that the view model calls when the screen must move
 * on, such as coordinator for custom fields, gatewayRefreshAction for a missing payment method and
 * favouriteHomeCallback on dismiss; load, refresh and requestDismiss override the base class's
 * hooks.
 */
class OfferViewModel(
    application: Application,
    private val offerRepository: OfferRepository,
    internal val saveNotPlacedBookingOfferUseCase: SaveNotPlacedBookingOfferUseCase,
    private val fetchOffersUseCase: FetchOffersUseCase,
    private val fetchAccountUseCase: suspend () -> Outcome<Location2>,
    internal val paymentAuthorizer: (Location2) -> Completion,
    private val bookingDateFormatter: BookingDateFormatter,
    internal val couponRepository: SaveCurrentBookingEtaUseCase,
    private val fareUseCase: suspend () -> Completion,
    internal val notificationTracker: NotificationTracker,
    private val analyticsTracker: CouponUseCase,
    private val preferencesStore: CreateBookingUseCaseImpl,
    private val resourceProvider: TrackAnalyticsEventUseCase,
    internal val configurationRepository: CurrencyRepository,
    private val bookingRepository: BookingRepository,
    private val walletUseCase: WalletUseCase,
    cardRepository: CardRepository,
    private val amountFormatter: FareFormatterImpl,
    private val offerCouponUseCase: TipPriceFormatter,
    private val lanreNexUseCase: TipPriceFormatter,
    private val featureFlags: TipPriceFormatter,
    internal val paymentSheetController: PaymentSheetController,
    internal val addressFieldCallback: suspend (AddressFieldType, Boolean) -> Unit,
    private val favouriteUpdateAction: FavouriteUpdateAction,
    private val favouriteHomeUnused: () -> Unit,
    private val gatewayRefreshAction: () -> Unit,
    private val deleteFavouriteCallback: () -> Unit,
    private val stringPairCallback: (String, String) -> Unit,
    internal val bankForm: BankForm,
    private val coordinator: () -> Unit,
    private val gatewayCallAction: () -> Unit,
    private val cardSelectionCallback: () -> Unit,
    private val favouriteResetCallback: () -> Unit,
    private val favouriteHomeCallback: suspend () -> Unit,
    private val couponUseCase: CouponUseCase,
    private val applyCouponUseCase: ApplyCouponUseCase,
    internal val likumaPaymentPropertiesUseCase: PaymentPropertiesUseCase,
    private val paymentConfirmationUseCase: PaymentConfirmationUseCase,
) : LoadableViewModel(application) {
    // Marks a booking in flight: sendBookingRequest will not start another while it is set, and
    // handleBookingResult only acts on a result while it is set and not cancelled;
    // postDialogState, resetState and the end of handleBookingResult clear it.
    private var pendingBookingJob: Job? = null

    // Set only by loadOffers when the answer has at least one group; resetOffers, resetState and
    // load set it back to null.
    var offers: OfferGroups? = null
        private set

    private var selectedGroup: OfferGroup? = null
    // The id of the chosen offer: onOfferSelected sets it, and fetchSelectedOffer may replace it
    // with the id the repository returns; computeOfferScreenState resolves it against offers.
    internal var selectedOfferId: String? = null
    // The OfferItem whose id equals selectedOfferId; it is null while offers is null or no loaded
    // item has that id.
    internal var selectedOfferState: OfferItem? = null
    // Holds the fetched method only when paymentAuthorizer returned Completion.Success, otherwise
    // null, and a null or unselectable method hides the coupons toggle and clears the selected
    // coupon.
    private var paymentMethod: Location2? = null
    private var selectedDateTime: ZonedDateTime? = null
    // Keeps the business-payment dialog to one showing per attempt: it is set when the dialog is
    // posted, cleared when the dialog is dismissed and cleared by resetState.
    internal var confirmationDialogShown = false
    // Passed to createBooking; only the duplicate-booking retry sets it, and the end of
    // handleBookingResult and the validation dialogs' action clear it, so it lasts for one
    // request.
    private var forceRefresh = false

    val viewState = MutableStateFlow(OfferViewState())
    /** The action items' on/off flags (the fleets item is cleared while the fleets are fetched). */
    val actionItemStore = app.actions.ActionItemStore()
    var sheetState: SheetState = SheetState.WRAP
    internal val pendingActions = java.util.concurrent.CopyOnWriteArrayList<Job>() // added to on the main thread while isPriceWentUpLambda joins them on a worker
    // The running load coroutine; the next load cancels it before starting a new one.
    private var loadJob: Job? = null

    // A state for every offer of the selected group, seeded with the offer's ETA by
    // computeOfferScreenState and read back when groupOfferStates is rebuilt.
    internal val selectedOfferStates = LinkedHashMap<OfferItem, OfferSelectionState>()
    // The offers shown in the list, with their price states; computeOfferScreenState rebuilds it
    // with at most one entry, and sendBookingRequest only books an offer found here at the shown
    // fare.
    internal val groupOfferStates = LinkedHashMap<OfferItem, OfferSelectionState>()

    // Posted true when isPriceIncreased reports a rise in sendBookingRequest, and false by
    // clearSelection.
    val isLoadingLiveData = MutableLiveData(false)
    // Posted on the offer load errors and whenever buildOfferListState produces an offer cell.
    val bookingConfirmedEvent = MutableLiveData<Resource<BookingConfirmed>>()

    // Row statuses: 0 = loaded, 1 = error, 2 = loading
    private val firstRowStatus = MutableLiveData<Int>()
    private val secondRowStatus = MutableLiveData<Int>()
    private val thirdRowStatus = MutableLiveData<Int>()
    // Carries no value of its own: each of the three sources calls updateStatus, which reports the
    // merged state through updateLoadState, and as a MediatorLiveData it only listens to them
    // while it has an active observer.
    val combinedStatus = MediatorLiveData<Unit>()
    // Null means no duplicate-booking prompt; the DuplicateNotAcknowledged case posts a state, and
    // that state's cancel action posts null again.
    val validationErrorEvent = MutableLiveData<ValidationErrorState?>(null)

    // Stays empty until a currency code is read; buildOfferListState reads it when it is still
    // empty before formatting prices.
    var currencyCode: String = ""

    // Every row starts at 2, so the first updateStatus reports loading until each row is posted as
    // loaded or failed.
    init {
        firstRowStatus.value = 2
        secondRowStatus.value = 2
        thirdRowStatus.value = 2
        combinedStatus.addSource(thirdRowStatus, FunctionObserver { updateStatus() })
        combinedStatus.addSource(firstRowStatus, FunctionObserver { updateStatus() })
        combinedStatus.addSource(secondRowStatus, FunctionObserver { updateStatus() })

        viewModelScope.launch(Dispatchers.IO, block = OfferScreenInitTask(this))
    }

    // Builds the dialog from the error message alone, with no button text of its own, and with an
    // action that opens the payment sheet.
    private fun buildErrorDialog(message: String?): BaseDialogEvent {
        return mapBookingError(message, appContext(), null) { requestPaymentSheet() }
    }

    // Drives the first row: a non-empty answer stores the offers and posts 0, an empty answer or
    // NoOffers posts 1, and network or API errors show a retry/dismiss dialog.
    internal suspend fun loadOffers() {
        // Clears the partner note first, so the note of earlier offers is not shown while the new
        // ones load.
        viewState.update { it.copy(partnerFleetInfo = null) }
        firstRowStatus.postValue(2)

        when (val result = fetchOffersUseCase.fetch()) {
            is OffersResult.Success -> {
                // resetOffers also drops the chosen offer and the saved not-placed offer before
                // the new offers are stored.
                resetOffers()
                if (result.offers.groups.isNotEmpty()) {
                    this.offers = result.offers
                    firstRowStatus.postValue(0)
                } else {
                    firstRowStatus.postValue(1)
                }
            }

            is OffersResult.NetworkError -> {
                // The sheet is hidden and 0 is posted, so the row leaves the loading state while
                // the failure is reported through the dialog, whose primary action loads again.
                sheetState = SheetState.HIDDEN
                bookingConfirmedEvent.postValue(Resource(data = BookingConfirmed))
                messagesLive.postValue(
                    Resource(
                        data = OffersErrorDialogEvent({ load() }, { requestDismiss() })
                    )
                )
                firstRowStatus.postValue(0)
            }

            is OffersResult.ApiError -> {
                sheetState = SheetState.HIDDEN
                bookingConfirmedEvent.postValue(Resource(data = BookingConfirmed))
                messagesLive.postValue(
                    Resource(
                        data = ApiErrorDialogEvent(
                            error = result.error,
                            primaryAction = { load() },
                            secondaryAction = { requestDismiss() },
                        )
                    )
                )
                firstRowStatus.postValue(0)
            }

            is OffersResult.NoOffers -> {
                resetOffers()
                firstRowStatus.postValue(1)
            }
        }
    }

    // Reports whether the chosen offer's price rose while the passenger looked at it. It reads the
    // old price, starts fresh price fetches, waits for isPriceWentUpLambda inside coroutineScope,
    // which returns only when that block and its children finish, and compares the new price.
    private suspend fun isPriceIncreased(): Boolean {
        // Read before observeSelectedOffers starts, so it holds the price the passenger saw.
        val previousPrice = selectedOfferState?.let { selectedOfferStates[it] }?.price
        observeSelectedOffers()
        coroutineScope(isPriceWentUpLambda(this))
        val currentPrice = selectedOfferState?.let { selectedOfferStates[it] }?.price

        // Any missing price counts as no rise, so the booking goes on.
        if (currentPrice == null || previousPrice == null) return false
        // A changed pricing mode counts as an increase
        if (currentPrice.mode != previousPrice.mode) return true

        return when (currentPrice.mode) {
            PricingMode.FARE -> {
                val current = currentPrice.fare
                val previous = previousPrice.fare
                current != null && previous != null && current > previous
            }

            PricingMode.DISCOUNTED -> {
                val current = currentPrice.discountedFare
                val previous = previousPrice.discountedFare
                current != null && previous != null && current > previous
            }

            // Either bound rising counts: a range of 10–20 that becomes 10–22 or 12–20 is a rise,
            // while 8–20 is not.
            PricingMode.COST -> {
                val costBounds = currentPrice.range
                val previousBounds = previousPrice.range
                costBounds != null &&
                    previousBounds != null &&
                    (costBounds.min > previousBounds.min || costBounds.max > previousBounds.max)
            }
        }
    }

    // Fetches the account's payment method and keeps it only when paymentAuthorizer accepts it;
    // the payment cell is rebuilt either way.
    internal suspend fun refreshPaymentSelection() {
        paymentMethod = when (val result = fetchAccountUseCase()) {
            is Outcome.Success -> {
                val method = result.data
                if (paymentAuthorizer(method) is Completion.Success) method else null
            }

            is Outcome.Failure -> null
        }
        viewState.update { it.copy(selectedPaymentModel = buildPaymentSheet()) }
        val method = paymentMethod
        // Without a selectable method, coupons are not allowed, so the coupon is cleared and
        // onCouponSelected rebuilds the action items and the offer list.
        if (method == null || !method.isSelectable()) {
            couponUseCase.selectCoupon(null)
            onCouponSelected()
        }
        // Row two is posted as loaded on every path, including failure, where the cell shows the
        // default title.
        secondRowStatus.postValue(0)
    }

    // Handles the booking once it is allowed. A business payment first asks for confirmation, an
    // unconfirmed card payment shows the payment prompt, and otherwise createBooking runs and each
    // BookingResult maps to a dialog, a callback or the confirmed flow. Every path except the card
    // prompt ends in the shared cleanup at the bottom.
    internal suspend fun handleBookingResult() {
        var showConfirmationDialog = false
        when (val businessPayment = walletUseCase.isBusinessPaymentSelected()) {
            is Outcome.Success -> {
                setLoading(false)
                // On the first pass the dialog is posted; acknowledging it resends while
                // confirmationDialogShown is still true, so the second pass skips the dialog and
                // books.
                showConfirmationDialog = businessPayment.data && !confirmationDialogShown
            }

            is Outcome.Failure -> Unit
        }

        if (showConfirmationDialog) {
            confirmationDialogShown = true
            confirmationDialogEvents.postValue(
                Resource(
                    data = BusinessPaymentSelectedDialogEvent(
                        ::onBusinessPaymentSelectedConfirmationDialogAcknowledged,
                        ::onBusinessPaymentSelectedConfirmationDialogDismissed,
                        ::onBusinessPaymentSelectedConfirmationDialogDismissed,
                    )
                )
            )
        } else {
            setLoading(true)
            // onGooglePaySucceeded confirms the payment; until then a card booking stops here and
            // asks for confirmation.
            if (paymentMethod is CardPaymentMethod && !paymentConfirmationUseCase.isConfirmed()) {
                pendingBookingJob?.cancel()
                pendingBookingJob = null
                viewState.update {
                    it.copy(
                        paymentPromptState = OfferViewState.PaymentPromptState(paymentMethodId = paymentMethod?.id, isTripSelectionVisible = true)
                    )
                }
                setLoading(false)
                // Returns before the shared cleanup, because resetPaymentState would hide the
                // payment prompt just shown.
                return
            }

            // forceRefresh is true only for the duplicate-booking retry.
            val result = preferencesStore.createBooking(forceRefresh)
            val job = pendingBookingJob
            // A result is dropped once requestDismiss cancelled the job or resetState or
            // postDialogState cleared it.
            if (job != null && !job.isCancelled) {
                when (result) {
                    is BookingResult.PaymentAuthorizationRequired -> {
                        AppLogger.info(logTag(this), "Booking Payment Authorization required")
                        pendingBookingJob?.cancel()
                        pendingBookingJob = null
                        setLoading(false)
                        stringPairCallback(result.message, result.code)
                    }

                    is BookingResult.Confirmed -> {
                        AppLogger.info(logTag(this), "Booking Confirmed", report = true)
                        // Clears the offers, the selection and the row statuses before
                        // onBookingConfirmedLambda runs on the IO dispatcher.
                        resetState()
                        resetState()
                        viewModelScope.launch(Dispatchers.IO, block = onBookingConfirmedLambda(this))
                    }

                    is BookingResult.DateValidationError -> {
                        AppLogger.error(logTag(this), "Booking Date Validation Error", report = true)
                        val error = result.error
                        // An error with a title is shown as the server's dialog; otherwise a local
                        // date dialog is shown, and both clear forceRefresh when acknowledged.
                        if (error?.title != null) {
                            postDialogState(
                                Resource(
                                    data = ApiErrorDialogEvent(
                                        error = error,
                                        primaryAction = ::onBookingValidationErrorDialogShown,
                                    )
                                )
                            )
                        } else {
                            postDialogState(
                                Resource(
                                    data = BookingDateValidationError(::onBookingValidationErrorDialogShown)
                                )
                            )
                        }
                    }

                    is BookingResult.CountValidationError -> {
                        AppLogger.error(logTag(this), "Booking Count Validation Error", report = true)
                        val error = result.error
                        if (error?.title != null) {
                            postDialogState(
                                Resource(
                                    data = ApiErrorDialogEvent(
                                        error = error,
                                        primaryAction = ::onBookingValidationErrorDialogShown,
                                    )
                                )
                            )
                        } else {
                            postDialogState(
                                Resource(
                                    data = BookingCountValidationError(::onBookingValidationErrorDialogShown)
                                )
                            )
                        }
                    }

                    is BookingResult.RequiresPaymentMethod -> {
                        AppLogger.info(logTag(this), "Booking Requires Payment Method", report = true)
                        gatewayRefreshAction()
                        setLoading(false)
                    }

                    is BookingResult.RequiresCustomFields -> {
                        AppLogger.info(logTag(this), "Booking Requires Custom Fields", report = true)
                        coordinator()
                        setLoading(false)
                    }

                    is BookingResult.RequiresFlightInfo -> {
                        AppLogger.info(logTag(this), "Booking Requires Flight Info", report = true)
                        gatewayCallAction()
                        setLoading(false)
                    }

                    is BookingResult.RequiresPaymentMethodUpdate -> {
                        AppLogger.info(logTag(this), "Booking Requires Payment Method Update", report = true)
                        setLoading(false)
                    }

                    is BookingResult.CustomFieldsError -> {
                        AppLogger.error(logTag(this), "Booking Custom Fields Error", report = true)
                        messagesLive.postValue(Resource(data = CustomFieldsErrorDialogEvent))
                        setLoading(false)
                    }

                    is BookingResult.CouponValidationError -> {
                        AppLogger.error(logTag(this), "Booking Coupon Validation Error", report = true)
                        val error = result.error
                        // As in the cases below, an error with a title is shown as an
                        // ApiErrorDialogEvent; otherwise buildErrorDialog turns the message into a
                        // dialog that opens the payment sheet, and postDialogState ends the
                        // loading.
                        if (error?.title != null) {
                            postDialogState(Resource(data = ApiErrorDialogEvent(error)))
                        } else {
                            postDialogState(Resource(data = buildErrorDialog(error?.message)))
                        }
                    }

                    is BookingResult.FullyBooked -> {
                        // Logged with report = false, unlike the other error cases here.
                        AppLogger.error(logTag(this), "Fully Booked Error", report = false)
                        val error = result.error
                        if (error?.title != null) {
                            postDialogState(Resource(data = ApiErrorDialogEvent(error)))
                        } else {
                            postDialogState(Resource(data = buildErrorDialog(error?.message)))
                        }
                    }

                    is BookingResult.DispatchError -> {
                        AppLogger.error(logTag(this), "Booking Dispatch Error", report = true)
                        val error = result.error
                        if (error?.title != null) {
                            postDialogState(Resource(data = ApiErrorDialogEvent(error)))
                        } else {
                            postDialogState(Resource(data = buildErrorDialog(result.error?.message)))
                        }
                    }

                    is BookingResult.NoDriverAvailable -> {
                        AppLogger.error(logTag(this), "Booking No Driver Available Error", report = true)
                        val error = result.error
                        if (error?.title != null) {
                            postDialogState(Resource(data = ApiErrorDialogEvent(error)))
                        } else {
                            postDialogState(Resource(data = buildErrorDialog(result.error?.message)))
                        }
                    }

                    is BookingResult.DuplicateBooking -> {
                        AppLogger.error(logTag(this), "Booking Duplicate Booking Error", report = true)
                        val error = result.error
                        if (error?.title != null) {
                            postDialogState(Resource(data = ApiErrorDialogEvent(error)))
                        } else {
                            postDialogState(Resource(data = buildErrorDialog(error?.message)))
                        }
                    }

                    is BookingResult.DuplicateNotAcknowledged -> {
                        AppLogger.error(
                            logTag(this),
                            "Booking Duplicate Booking Not Acknowledged Error",
                            report = true
                        )
                        val error = result.error
                        // Retry sets forceRefresh and sends again, so createBooking(true) runs on
                        // the next pass; cancel posts null to close the prompt.
                        validationErrorEvent.postValue(
                            ValidationErrorState(
                                error,
                                {
                                    forceRefresh = true
                                    sendBookingRequest()
                                },
                                { validationErrorEvent.postValue(null) }
                            )
                        )
                    }

                    is BookingResult.TravelRulesError -> {
                        AppLogger.error(logTag(this), "Booking Travel Rules Error", report = true)
                        val error = result.error
                        if (error?.title != null) {
                            postDialogState(Resource(data = ApiErrorDialogEvent(error)))
                        } else {
                            postDialogState(Resource(data = buildErrorDialog(error?.message)))
                        }
                    }

                    is BookingResult.NoCashAllowed -> {
                        AppLogger.error(logTag(this), "Booking No Cash Allowed Error", report = true)
                        val error = result.error
                        // Same as the other error cases, except that the dialog gets its own
                        // button text, whose action opens the payment sheet.
                        val dialogState: BaseDialogEvent = if (error?.title != null) {
                            ApiErrorDialogEvent(error)
                        } else {
                            val message = result.error?.message
                            val buttonText = getString(R.string.booking_screen_call_to_action)
                            mapBookingError(message, appContext(), buttonText) { requestPaymentSheet() }
                        }
                        postDialogState(Resource(data = dialogState))
                    }

                    is BookingResult.PaymentMethodNotAllowed -> {
                        AppLogger.error(
                            logTag(this),
                            "Booking Payment Method Not Allowed Error",
                            report = true
                        )
                        val error = result.error
                        if (error?.title != null) {
                            postDialogState(Resource(data = ApiErrorDialogEvent(error)))
                        } else {
                            postDialogState(
                                Resource(
                                    data = buildErrorDialog(error?.message)
                                )
                            )
                        }
                    }

                    is BookingResult.RequiresNativePay -> {
                        AppLogger.info(logTag(this), "Booking Requires Native Pay", report = true)
                        setLoading(false)
                    }

                    else -> {
                        AppLogger.error(logTag(this), "Booking Error: $result", report = true)
                        messagesLive.postValue(Resource(data = GenericErrorDialogEvent()))
                        setLoading(false)
                    }
                }
            }
        }
        // Reached by every path except the card-confirmation return: the booking marker is
        // dropped, forceRefresh is cleared and the payment confirmation is reset for the next
        // attempt.
        pendingBookingJob?.cancel()
        pendingBookingJob = null
        forceRefresh = false
        resetPaymentState()
        viewState.update { it.copy(isBookingProcessStarted = false) }
    }

    // Used when load finds no chosen offer: fetchSelectedOffer supplies the id, which is matched
    // against the loaded offers, and the coupon rules are applied; with no offers loaded it stops
    // after the fetch.
    internal suspend fun selectDefaultOffer() {
        fetchSelectedOffer()
        val offers = offers ?: return
        val candidates = offers.groups.flatMap { it.items }
        selectedOfferState = candidates.firstOrNull { it.id == selectedOfferId }
        applyOffer(selectedOfferState)
    }

    // A date turns the book button into a prebook button, with the date as subtitle in the
    // resource pattern and the default locale; null restores the plain title with no subtitle, and
    // isPrebookTimeSet follows.
    fun updateBookingDate(date: ZonedDateTime?) {
        selectedDateTime = date
        if (date != null) {
            val primaryButtonText = getString(R.string.prebook_and_book)
            val subtitle = date.format(
                DateTimeFormatter.ofPattern(
                    getString(R.string.prebook_date_format),
                    Locale.getDefault()
                )
            )
            viewState.update {
                it.copy(
                    bookButton = PrimaryButtonModel(
                        title = primaryButtonText,
                        subtitle = subtitle,
                        onClick = ::onBookButtonClick)
                )
            }
            viewState.update { it.copy(isPrebookTimeSet = true) }
        } else {
            val primaryButtonText = getString(R.string.prebook_gig)
            viewState.update {
                it.copy(
                    bookButton = PrimaryButtonModel(
                        title = primaryButtonText,
                        onClick = ::onBookButtonClick)
                )
            }
            viewState.update { it.copy(isPrebookTimeSet = false) }
        }
    }

    // Builds an option cell whose badge is shown while the option is selected.
    private fun buildToggleItem(
        isVisible: Boolean?,
        isSelected: Boolean,
        title: String,
        icon: Int,
        onClick: () -> Unit,
    ): OptionCellModel? {
        // Null and false both hide the item; the caller drops null items.
        if (isVisible != true) return null
        val badgeModel = BadgeModel(
            isVisible = isSelected,
            icon = 2131165487
        )
        return OptionCellModel(
            resourceId = icon,
            text = title,
            badge = badgeModel,
            onClick = onClick
        )
    }

    // Drives the third row: loading, then 0 with the id the repository returns, or 1 on failure,
    // where the earlier id is kept.
    suspend fun fetchSelectedOffer() {
        thirdRowStatus.postValue(2)
        val result = offerRepository.fetchOffer(selectedOfferId)
        if (result is Outcome.Success) {
            selectedOfferId = result.data.id
            thirdRowStatus.postValue(0)
        } else {
            thirdRowStatus.postValue(1)
        }
    }

    // Starts one price fetch per shown offer and keeps each job in pendingActions; with an empty
    // groupOfferStates nothing starts.
    internal fun observeSelectedOffers() {
        for ((domainOffer, _) in groupOfferStates) {
            val job = viewModelScope.launch(Dispatchers.IO, block = FetchOfferPriceTask(this, domainOffer))
            pendingActions.add(job)
        }
    }

    // A failure is treated as no coupon.
    internal suspend fun fetchCurrentCoupon(): Coupon? {
        return when (val result = analyticsTracker.fetchCoupon()) {
            is Outcome.Success -> result.data
            is Outcome.Failure -> null
        }
    }

    // With no payment method the cell shows the resource title, no secondary lines, and the icon
    // that paymentMethodIcon gives for null; tapping it opens the payment sheet.
    private fun buildPaymentSheet(): PaymentMethodItemModel {
        return PaymentMethodItemModel(
            PaymentMethodCellModel(
                details = paymentMethod?.displayName(appContext())
                    ?: getString(R.string.booking_screen_payment_method_title),
                secondary = paymentMethod?.displaySubtitle(appContext()),
                tertiary = paymentMethod?.displayDescription(appContext()),
                endIcon = IconModel(paymentMethodIcon(paymentMethod)),
                action = ::requestPaymentSheet,
                state = paymentMethod?.contentDescription(appContext())
            )
        )
    }

    // Every dialog here ends the loading state and drops the booking marker, so the passenger can
    // book again after it.
    private fun postDialogState(state: Resource<out BaseDialogEvent>) {
        setLoading(false)
        pendingBookingJob = null
        messagesLive.postValue(state)
    }

    // Runs on the main dispatcher: the coupon toggle is rebuilt first, then the offer list with
    // the new discount.
    fun onCouponSelected() {
        viewModelScope.launch {
            updateActionItems()
            computeOfferScreenState()
        }
    }

    // Stores the id even when no offers are loaded, and then returns. Otherwise OfferSelectionTask
    // runs on the IO dispatcher with its completion handler, while a main-dispatcher coroutine
    // applies the coupon rules and rebuilds the list, with no order between the two.
    fun onOfferSelected(domainOffer: OfferItem) {
        val offerId = domainOffer.id
        selectedOfferId = offerId
        val currentOffers = offers ?: return
        val candidates = currentOffers.groups.flatMap { it.items }
        selectedOfferState = candidates.firstOrNull { it.id == offerId }
        viewModelScope.launch(Dispatchers.IO, block = OfferSelectionTask(this))
            .invokeOnCompletion(OfferSelectionCompletionHandler(this))
        viewModelScope.launch {
            applyOffer(selectedOfferState)
            computeOfferScreenState()
        }
    }

    // Rebuilds the coupons and notes toggles. Coupons show only when they are allowed and the
    // method is selectable; for example, allowed coupons with a null method give a null coupons
    // item, and only notes remain. Notes always show, badged when fareUseCase succeeds.
    suspend fun updateActionItems(): Unit {
        val couponsAllowed = when (val result = bookingRepository.areCouponsAllowed()) {
            is Outcome.Success -> result.data
            is Outcome.Failure -> false
        }
        val hasNotes = fareUseCase() is Completion.Success
        val method = paymentMethod
        val showCoupons = couponsAllowed && method != null && method.isSelectable()
        val hasCoupon = fetchCurrentCoupon() != null

        val couponsToggle = buildToggleItem(
            isVisible = showCoupons,
            isSelected = hasCoupon,
            title = getString(2131952440),
            icon = 2131165564,
            onClick = ::onCouponsClick
        )
        val notesToggle = buildToggleItem(
            isVisible = true,
            isSelected = hasNotes,
            title = getString(2131951711),
            icon = 2131165549,
            onClick = ::onNotesClick
        )
        // The order is fixed, coupons before notes; hidden items stay null until filterNotNull
        // drops them.
        val actionItems = ArrayList<OptionCellModel?>()
        actionItems.add(couponsToggle)
        actionItems.add(notesToggle)

        viewState.update { it.copy(optionsButtonModels = actionItems.filterNotNull()) }
        return Unit
    }

    // Also resets the payment confirmation and saves null as the not-placed offer, through
    // clearWarningFlag.
    internal suspend fun resetOffers() {
        clearWarningFlag()
        selectedGroup = null
        selectedOfferState = null
        offers = null
    }

    // When the guard passes, the button shows loading and the booking process is marked started. A
    // main-dispatcher coroutine then checks for an earlier booking, checks the price, and only
    // then starts the booking job.
    fun sendBookingRequest() {
        if (selectedOfferState.let { s -> groupOfferStates.none { (offer, state) -> offer.id == s?.id && state.price?.fare == s?.fare } }) return // the offer shown, at its price shown (not a previous opening's, kept in the activity)
        setLoading(true)
        viewState.update { it.copy(isBookingProcessStarted = true) }
        viewModelScope.launch {
            if (pendingBookingJob != null) {
                setLoading(false)
                return@launch
            }
            // This coroutine's own Job holds the marker during the price check, so a second tap
            // meanwhile returns at the check above.
            pendingBookingJob = coroutineContext[Job]

            val priceIncreased = isPriceIncreased()
            if (priceIncreased) {
                pendingBookingJob = null
                isLoadingLiveData.postValue(true)
                return@launch
            }

            // Replaces the marker with the booking job itself, so cancelling pendingBookingJob
            // cancels the booking.
            pendingBookingJob = viewModelScope.launch(
                Dispatchers.IO,
                CoroutineStart.LAZY, // started once kept: a result that comes back at once finds its job
                block = SendBookingRequestSuspend(this@OfferViewModel)
            )
            pendingBookingJob?.start()
        }
    }

    // Only the prompt's trip-selection visibility changes; its payment method id is kept.
    fun setConfirmEnabled(enabled: Boolean) {
        viewState.update {
            it.copy(
                paymentPromptState = it.paymentPromptState.copy(
                    isTripSelectionVisible = enabled
                )
            )
        }
    }

    // Only the book button's spinner changes; with no book button in the state nothing is shown.
    internal fun setLoading(loading: Boolean) {
        viewState.update {
            it.copy(
                bookButton = it.bookButton?.copy(isLoading = loading)
            )
        }
    }

    // Error outranks loading: rows 0, 2 and 1 give error, rows 0, 0 and 2 give loading, and loaded
    // needs all three at 0.
    private fun updateStatus() {
        val first = firstRowStatus.value
        val second = secondRowStatus.value
        val third = thirdRowStatus.value
        when {
            first == 0 && third == 0 && second == 0 -> updateLoadState(0)
            first == 1 || third == 1 || second == 1 -> updateLoadState(1)
            first == 2 || third == 2 || second == 2 -> updateLoadState(2)
        }
    }

    private val offerListLock = kotlinx.coroutines.sync.Mutex() // one list built at a time: a build begun later reads the newer prices

    // Builds the cells of groupOfferStates in comparator order, shows the first as the current
    // offer and sets the partner note when the chosen offer is a partner offer.
    internal suspend fun buildOfferListState() = offerListLock.withLock {
        if (currencyCode.isEmpty()) currencyCode = configurationRepository.getCurrencyCode() // the init's read may answer after the offers: their prices shown empty
        val offerCells = groupOfferStates.toList().sortedWith(OfferEntryComparator()).map { (domainOffer, confirmationState) ->
            buildOfferCell(domainOffer, confirmationState)
        }
        val selectedCell = offerCells.firstOrNull()

        viewState.update { it.copy(currentOffer = selectedCell) }
        if (selectedCell != null) {
            bookingConfirmedEvent.postValue(Resource(data = BookingConfirmed))
        }

        // The partner note names the partner, or an empty name when none is set, and the
        // partner-offer event is tracked while it is built.
        viewState.update { state ->
            val partnerFleetInfo = if (selectedOfferState?.type == OfferType.PARTNER) {
                trackAnalyticsEvent(this, resourceProvider, PartnerOfferShownEvent)
                getString(R.string.driver_assignment_note, selectedOfferState?.partnerName ?: "")
            } else {
                null
            }
            state.copy(partnerFleetInfo = partnerFleetInfo)
        }
    }

    // Builds one offer cell from the offer and its current price state, with the selected coupon's
    // discount as a label.
    private suspend fun buildOfferCell(
        domainOffer: OfferItem,
        confirmationState: OfferSelectionState,
    ): OfferCellModel {
        val coupon = fetchCurrentCoupon()
        val groupSize = selectedGroup?.items?.size ?: 0
        // Within a group of more than one offer a tap picks that offer; otherwise the tap calls
        // deleteFavouriteCallback.
        val onOfferClick: ((OfferItem) -> Unit)? =
            if (groupSize > 1) { offer -> onOfferSelected(offer) } else { _ -> deleteFavouriteCallback() }
        val currency = currencyCode
        val capacity = domainOffer.capacity
        // More than 6 seats picks one icon and 6 or fewer the other.
        val iconRes = if (capacity > 6) 2131165553 else 2131165552
        val capacityText = getSeatCountText(capacity, capacity.toString())
        val isWheelchair = VehicleType.WHEELCHAIR == domainOffer.vehicleType
        val price = confirmationState.price
        val originalPrice = confirmationState.originalPrice
        val priceText = if (price == null) null else formatPrice(offerCouponUseCase, price, currency).text
        val originalPriceText =
            if (originalPrice == null) null else formatPrice(offerCouponUseCase, originalPrice, currency).text
        val priceLabelText = priceLabel(appContext(), price)
        // Formatted even when price is null, since only its content description is used.
        val formattedPrice = formatPrice(offerCouponUseCase, price, currency)

        val discount = coupon?.discount
        // A currency discount is formatted as money in the screen's currency, a percentage through
        // toInt, and any other or missing type gives no label.
        val discountText = when (discount?.type) {
            AmountType.CURRENCY -> featureFlags.formatPrice(discount?.amountAsType, currency)
            AmountType.PERCENTAGE -> lanreNexUseCase.formatPercentage(discount?.amountAsType?.toInt())
            else -> null
        }
        // The label is the coupon name followed by the discount text, and the discount is marked
        // selectable only when the label is not empty.
        val discountLabel = if (discountText != null) "${coupon?.name} $discountText" else null

        return OfferCellModel(
            id = domainOffer.id,
            title = domainOffer.name,
            description = domainOffer.description,
            iconRes = iconRes,
            capacity = capacityText,
            price = priceText,
            originalPrice = originalPriceText,
            priceContentDescription = formattedPrice.contentDescription,
            priceLabel = priceLabelText,
            discount = Selectable(discountLabel, !discountLabel.isNullOrEmpty()),
            isWheelchairAccessible = isWheelchair,
            onOfferClick = onOfferClick,
            isHighlighted = domainOffer.isHighlighted,
        )
    }

    override fun load() {
        offers = null; selectedOfferState = null // the previous opening's (another route's), kept in the activity: not booked while these load
        loadJob?.cancel() // an opening left while its offers loaded: its route's answer, come after these, showed under them
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            // The sheet is opened again after an error hid it.
            sheetState = SheetState.WRAP
            refreshPaymentSelection()
            loadOffers()
            if (selectedOfferState?.id == null) {
                selectDefaultOffer()
            }
            // These are launched on viewModelScope rather than as children of this coroutine, so
            // cancelling loadJob does not stop them.
            viewModelScope.launch(Dispatchers.IO, block = OfferSelectionTask(this@OfferViewModel))
            viewModelScope.launch(Dispatchers.IO, block = PaymentMethodsObserver(this@OfferViewModel))
            viewModelScope.launch(Dispatchers.IO, block = BookingStateObserver(this@OfferViewModel))
            viewState.update { it.copy(isPrebookButtonVisible = configurationRepository.isPrebookingEnabled()) }
            updateActionItems()
            viewModelScope.launch(Dispatchers.IO, block = OfferPricesObserver(this@OfferViewModel))
            computeOfferScreenState()
        }
    }

    // Tracks the refresh and fetches prices again for the shown offers; the payment method is read
    // again only when none is held.
    override fun refresh() {
        trackAnalyticsEvent(this, resourceProvider, OfferScreenRefreshedEvent)
        observeSelectedOffers()
        if (paymentMethod == null) {
            viewModelScope.launch(Dispatchers.IO) {
                refreshPaymentSelection()
            }
        }
    }

    // Cancels any booking, clears the screen state, then on the IO dispatcher clears the saved
    // not-placed offer and calls favouriteHomeCallback.
    override fun requestDismiss() {
        pendingBookingJob?.cancel()
        resetState()
        viewModelScope.launch(Dispatchers.IO) {
            clearWarningFlag()
            favouriteHomeCallback()
        }
    }

    // Applies the coupon rules to an offer: nothing happens when it is null or the coupon feature
    // is off. A coupon not available for the offer is deselected, and otherwise a selected coupon
    // is applied or removed, with onCouponSelected as the callback.
    private suspend fun applyOffer(offer: OfferItem?) {
        if (offer == null) return
        if (configurationRepository.isCouponFeatureEnabled() && !applyCouponUseCase.areCouponsAvailableForOffer(offer)) {
            couponUseCase.selectCoupon(null)
            updateActionItems()
            return
        }
        if (!configurationRepository.isCouponFeatureEnabled()) return
        if (!couponUseCase.hasSelectedCoupon()) return
        applyCouponUseCase.applyRemoveCouponBasedOnConditions(offer.id, paymentMethod, ::onCouponSelected)
    }

    // Resets the payment confirmation and saves null as the not-placed booking offer.
    private suspend fun clearWarningFlag() {
        resetPaymentState()
        saveNotPlacedBookingOfferUseCase(null)
    }

    // Afterwards a card booking must be confirmed again, and the prompt's trip selection is
    // hidden.
    internal suspend fun resetPaymentState() {
        paymentConfirmationUseCase.reset()
        viewState.update {
            it.copy(
                paymentPromptState = it.paymentPromptState.copy(
                    isTripSelectionVisible = false
                )
            )
        }
    }

    // Clears the offers, the selection and the booking marker without cancelling the job, and puts
    // every row back to loading. selectedOfferId, paymentMethod and both state maps are kept.
    private fun resetState() {
        selectedGroup = null
        selectedOfferState = null
        offers = null
        pendingBookingJob = null
        confirmationDialogShown = false
        setLoading(false)
        secondRowStatus.postValue(2)
        thirdRowStatus.postValue(2)
        firstRowStatus.postValue(2)
    }

    // Resolves the selected group and offer from selectedOfferId, seeds an ETA state for each
    // offer of the group, rebuilds groupOfferStates, starts the price fetches and rebuilds the
    // list.
    internal fun computeOfferScreenState() {
        // The group is the first one holding the selected id; with no match it is null, and
        // groupOfferStates stays empty.
        selectedGroup = offers?.groups?.firstOrNull { group ->
            group.items.any { it.id == selectedOfferId }
        }
        offers?.let { current ->
            selectedOfferState = current.groups.flatMap { it.items }.firstOrNull { it.id == selectedOfferId }
        }

        val group = selectedGroup
        // Each group offer gets a fresh state with its ETA in minutes as text, replacing the state
        // it had.
        if (group != null) viewModelScope.launch {
            for (offer in group.items) {
                val state = OfferSelectionState()
                state.eta = offer.etaMinutes?.toString()
                selectedOfferStates[offer] = state
            }
        }

        // Runs on the main dispatcher, the same as the seeding coroutine launched before it.
        viewModelScope.launch {
            groupOfferStates.clear()
            val targetGroup = selectedGroup
            if (targetGroup != null) {
                // Keep the selected offer when it belongs to the group, otherwise fall back to the first one
                val matched = selectedOfferId?.let { offerId ->
                    selectedOfferStates.keys.firstOrNull { it.id == offerId }?.let { match ->
                        groupOfferStates[match] = selectedOfferStates[match] ?: OfferSelectionState()
                    }
                }
                // matched is non-null only when the selected offer was found among the seeded
                // states and put in the map; otherwise the group's first offer is shown.
                if (matched == null) {
                    val defaultOffer = targetGroup.items.firstOrNull()
                    if (defaultOffer != null) {
                        groupOfferStates[defaultOffer] = selectedOfferStates[defaultOffer] ?: OfferSelectionState()
                    }
                }
            }

            observeSelectedOffers()
            buildOfferListState()
        }
    }

    private fun onBookButtonClick() {
        sendBookingRequest()
    }

    private fun requestPaymentSheet() {
        paymentSheetController.show()
    }

    /** The offer screen's later button: the pickup date and time of the booking (PlaceBookingCoordinator.goToDateSelection). */
    fun onPrebookClick() {
        favouriteHomeUnused()
    }

    private fun onCouponsClick() {
        cardSelectionCallback()
    }

    private fun onNotesClick() {
        favouriteResetCallback()
    }

    // Also clears the retry flag, so the next booking is sent with forceRefresh false.
    private fun onBookingValidationErrorDialogShown() {
        forceRefresh = false
    }

    // confirmationDialogShown is still true here, so handleBookingResult skips the dialog and
    // books.
    private fun onBusinessPaymentSelectedConfirmationDialogAcknowledged(acknowledged: Boolean) {
        sendBookingRequest()
    }

    // The dialog is asked for again on the next booking attempt.
    private fun onBusinessPaymentSelectedConfirmationDialogDismissed() {
        confirmationDialogShown = false
    }

    // What the offer screen (OfferFragment, OfferScreen) calls.
    @set:JvmName("setLoadingState")
    var isLoading: Boolean = false
        set(value) {
            // The stored flag is kept, and the book button's spinner follows it through
            // setLoading.
            field = value
            setLoading(value)
        }

    /**
     * Google Pay gave the payment data: the first commit's GooglePayIntentCoroutine resolves its token to the payment
     * method, sets it on the booking and sends the booking (the Google Pay stand-in never gives any).
     */
    fun onGooglePaySucceeded(paymentData: String) {
        // Confirmed before the coroutine starts, so handleBookingResult's card check passes when
        // the booking is sent.
        paymentConfirmationUseCase.confirm()
        viewModelScope.launch(Dispatchers.IO) { GooglePayIntentCoroutine(this@OfferViewModel, paymentData)() }
    }

    /** The price-change dialog dismissed: the booking is not sent. */
    fun clearSelection() {
        isLoadingLiveData.postValue(false)
        setLoading(false)
    }

    // Only the sheet's visibility changes; the rest of bottomSheetState is kept.
    fun onBottomSheetStateChanged(isVisible: Boolean) {
        viewState.update { it.copy(bottomSheetState = it.bottomSheetState.copy(isVisible = isVisible)) }
    }

    // A payment method picked on the payment sheet (PaymentModule2's onPaymentMethodSelected, the steps of
    // OnPaymentMethodSelectedLambda): the offers and the booking's payment method read again, and the screen shows them.
    fun onPaymentMethodSelected() {
        viewModelScope.launch(Dispatchers.IO, block = onPaymentMethodSelectedLambda(this))
    }

    /** The custom fields dialog saved the fleet's custom fields on the booking: it is sent again with them. */
    fun onCustomFieldsSubmitted() {
        sendBookingRequest()
    }

    /** The offer screen's analytics (the adapters' trackAnalyticsEvent calls). */
    val analytics: TrackAnalyticsEventUseCase get() = resourceProvider

    /** The offer chosen on the screen, if any. */
    val currentOffer: OfferItem? get() = selectedOfferState

    /** Forgets the chosen offer and the offers shown. */
    fun clearOffer() = resetState()

    /** Closes the offer screen (its navigator's back step). */
    fun closeScreen() {
        // Unlike requestDismiss, it neither cancels the booking nor clears the screen state.
        viewModelScope.launch(Dispatchers.IO) { favouriteHomeCallback() }
    }

    /** The screen dismissed by the passenger. */
    fun onDismiss() = requestDismiss()

    /** The offer confirmed: it is booked (app.callbacks.ActionRunner's fourth case). */
    val confirmAction: () -> Unit get() = ::onBookButtonClick

    /** The offer screen dismissed (app.callbacks.ActionDispatcher's sixth case). */
    val dismissAction: () -> Unit get() = ::onDismiss
}
