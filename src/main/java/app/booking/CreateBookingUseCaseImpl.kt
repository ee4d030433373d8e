/*
 * Places the ride booking held in memory. A draft is read, checked by the composite validation,
 * given the caller's options, and then either sent to the server or handed to native pay along
 * with a price for its payment data request. Once the server accepts a booking, its answer decides
 * the next step: the booking is either confirmed at once, or stored and returned with a payment
 * secret for the payment confirmation step. Each entry point writes the booking id into the logger
 * context before logging. createBooking turns each BookingOutcome into a BookingResult for the
 * offer screen.
 */
package app.booking

import booking.datasource.StandardCreateBookingNetworkDataSource
import booking.request.BookingRequester
import app.payment.CardRules
import fare.repository.CurrentFareRepository
import fare.model.CurrentFare
import errors.ApiError
import app.booking.state.BookingStateHolder
import app.bookingvalidation.CompositeBookingValidation
import app.booking.update.UpdateAndConfirmCurrentBookingUseCase
import app.insets.LogTags
import app.logging.AppLogger
import app.result.FieldsResult
import app.result2.Outcome
import app.result2.Result
import booking.clear.ClearBookingIdUseCase
import booking.memory.CurrentBookingFromMemoryUseCase
import booking.outcome.BookingOutcome
import app.booking.result.BookingResult
import booking.BookingDetails
import booking.TripPhase
import bookingresult.BookingDetailsResult
import payment.GooglePaymentRepository
import payment.method.CardPayment

/**
 * Holds no booking state of its own; booking state is read from and written to the injected
 * in-memory use case, the state holder's repository and the network data source.
 */
class CreateBookingUseCaseImpl(
    val bookingService: CurrentBookingFromMemoryUseCase,
    val bookingUpdater: CompositeBookingValidation,
    val bookingRequester: BookingRequester,
    val bookingPreparer: BookingStateHolder,
    val confirmationService: UpdateAndConfirmCurrentBookingUseCase,
    val bookingRepository: ClearBookingIdUseCase,
    val bookingSubmitter: StandardCreateBookingNetworkDataSource,
    val nativePayHandler: GooglePaymentRepository,
    val currentFareRepository: CurrentFareRepository
) {

    /**
     * Only a draft can be placed; an active booking and no booking at all give the same error, so
     * callers cannot tell the two apart from the result.
     */
    suspend fun placeBooking(): Result<BookingDetails> {
        return when (val result = bookingService.getCurrentBookingFromMemory()) {
            BookingDetailsResult.NoBooking -> Result.Error(ApiError("Booking must not be placed."))
            is BookingDetailsResult.Active -> Result.Error(ApiError("Booking must not be placed."))
            is BookingDetailsResult.Draft -> Result.Success(result.bookingDetails)
        }
    }

    suspend fun processNativePayBooking(
        booking: BookingDetails,
        requiresConfirmation: Boolean,
        options: BookingDetails.Options
    ): BookingOutcome {
        // Tags later log lines with this booking's id so that reports from the steps below can be
        // matched to it.
        AppLogger.logger.context = AppLogger.logger.context.copy(latestActiveBookingId = booking.id)

        // Only CancelledState lets the booking go on; each other case returns the outcome naming
        // the missing input, before any network call or fare lookup.
        when (val validationResult = bookingUpdater.shouldRequest(booking)) {
            is FieldsResult.CancelledState -> {
                AppLogger.debug(LogTags.tag(this), "Booking validation successful.", report = true)
            }
            is FieldsResult.IdleState -> {
                AppLogger.debug(LogTags.tag(this), "Booking requires custom fields.", report = true)
                return BookingOutcome.CustomFieldsRequired
            }
            is FieldsResult.BusyState -> {
                AppLogger.debug(LogTags.tag(this), "Booking requires flight info.", report = true)
                return BookingOutcome.FlightInfoRequired
            }
            is FieldsResult.DoneState -> {
                AppLogger.debug(LogTags.tag(this), "Booking requires payment method.", report = true)
                return BookingOutcome.PaymentMethodRequired
            }
            is FieldsResult.CustomFieldsError -> {
                AppLogger.error(LogTags.tag(this), "Booking failed to validate: CustomFieldsError.", report = true)
                return BookingOutcome.InvalidCustomFields(validationResult.error)
            }
        }

        // The booking is read again from memory after validation instead of using the argument; if
        // it is no longer a draft, processing stops with a failure.
        val bookingResult = placeBooking()
        val updatedBooking = when (bookingResult) {
            is Result.Success -> bookingResult.data
            is Result.Error -> {
                AppLogger.error(LogTags.tag(this), "Error retrieving current booking after validation.", report = true)
                return BookingOutcome.Failure(ApiError("Error retrieving current booking after validation."))
            }
        }.copy(options = options)

        // Only sets the flag when asked; a false argument leaves the value the stored booking
        // already had.
        if (requiresConfirmation) {
            updatedBooking.confirmationRequired = true
        }

        // Only card payments of the native-pay card type need a payment data request first.
        val payment = updatedBooking.payment
        val paymentMethodIsCreditCard = payment is CardPayment && payment.type == CardRules.typeOf(CardPayment())

        // Any other payment, including none, goes straight to the server request, and that
        // request's outcome is returned.
        if (!paymentMethodIsCreditCard) {
            AppLogger.debug(LogTags.tag(this), "Booking does not require native pay.", report = true)
            return makeBookingRequest(updatedBooking)
        }

        // A failed fare lookup is logged but does not stop the flow: the fare becomes null and the
        // native pay request is still created, with a null price.
        val currentFare = when (val fareResult = currentFareRepository.getCurrentFare()) {
            is Result.Success -> fareResult.data
            is Result.Error -> {
                AppLogger.error(LogTags.tag(this), "Error retrieving current fare for GooglePay booking", report = true)
                null
            }
        }

        // Picks the amount for the payment data request: the estimated price while the fare is
        // uncached or in progress, and the final fare's amount once it is finalized. A finalized
        // fare whose finalFare is null also gives a null price.
        val price = when(currentFare?.state) {
            CurrentFare.State.UNCACHED, CurrentFare.State.IN_PROGRESS -> currentFare?.price
            CurrentFare.State.FINALIZED -> currentFare?.finalFare?.amount
            null -> null
        }

        // On this path the booking is not sent to the server; the caller only receives
        // NativePayRequired.
        nativePayHandler.createPaymentDataRequest(price)
        AppLogger.debug(LogTags.tag(this), "Booking requires native pay.", report = true)
        return BookingOutcome.NativePayRequired
    }

    /**
     * Runs after the server has accepted a booking that needs no payment confirmation.
     */
    suspend fun completeBookingWithoutPayment(booking: BookingDetails): BookingOutcome {
        AppLogger.logger.context = AppLogger.logger.context.copy(latestActiveBookingId = booking.id)
        AppLogger.debug(LogTags.tag(this), "Booking does not require payment confirmation. id=${booking.id}", report = true)
        val shown = bookingPreparer.currentBookingRepository.current // as the offers hold it now: a coupon applied while the booking was sent is in it, not in [booking]
        // On failure the stored booking id is cleared, and the booking is saved back with no
        // bookingId and an empty token, so the stored copy no longer carries the server's id.
        return when (val result = confirmationService.updateBookingInMemoryAndConfirmIt(booking)) {
            is Result.Success -> BookingOutcome.Booked(result.data)
            is Result.Error -> {
                bookingRepository.clearBookingId()
                bookingPreparer.currentBookingRepository.save((shown ?: booking).copy(bookingId = null, token = "")) // not placed, as the delivery's (CreateDeliveryBookingUseCase): the offers still show it, and cleared their Book now only said "Something went wrong."
                BookingOutcome.Failure(ApiError("Error updating and confirming booking."))
            }
        }
    }

    /**
     * Stores a booking the server accepted but left awaiting payment confirmation, and returns the
     * secret the payment step needs.
     */
    suspend fun updateBookingRequiringConfirmation(
        paymentSecret: String?,
        booking: BookingDetails
    ): BookingOutcome {
        AppLogger.logger.context = AppLogger.logger.context.copy(latestActiveBookingId = booking.id)
        AppLogger.debug(LogTags.tag(this), "Booking requires payment confirmation. id=${booking.id}", report = true)

        // Without a secret the booking is not stored at all, and a failure is returned.
        if (paymentSecret == null) {
            AppLogger.error("CreateBookingUseCaseImpl", "Error updating booking with missing payment authorization secret. id=${booking.id}", report = true)
            return BookingOutcome.Failure(ApiError("Error updating booking with missing payment authorization secret."))
        }

        // The secret and the payment id are handed back only once the repository update succeeds;
        // an update error becomes a failure.
        return when (bookingPreparer.currentBookingRepository.updateBooking(booking)) {
            is Outcome.EmptyOutcome -> {
                BookingOutcome.PaymentConfirmationRequired(paymentSecret, booking.payment?.id)
            }
            is Outcome.ErrorOutcome -> {
                AppLogger.error("CreateBookingUseCaseImpl", "Error updating booking before requiring confirmation. id=${booking.id}", report = true)
                BookingOutcome.Failure(ApiError("Error updating booking before requiring confirmation."))
            }
        }
    }

    /**
     * Builds the wire request from the booking and sends it. On success it changes the passed
     * booking in place, setting the server's id, the token and, when needed, the trip phase,
     * before branching.
     */
    suspend fun makeBookingRequest(request: BookingDetails): BookingOutcome {
        AppLogger.logger.context = AppLogger.logger.context.copy(latestActiveBookingId = request.id)
        AppLogger.debug(LogTags.tag(this), "Making booking request.", report = true)
        val bookingRequest = bookingRequester.createRequest(request)
        val result = bookingSubmitter.requestBooking(bookingRequest)

        return when (result) {
            is Result.Success -> {
                AppLogger.debug(LogTags.tag(this), "Booking request successful.", report = true)
                result.data.let { bookingResponse ->
                    AppLogger.logger.context = AppLogger.logger.context.copy(latestActiveBookingId = request.id)
                    request.id = bookingResponse.id
                    // A missing booking token is stored as an empty string.
                    request.token = bookingResponse.bookingToken.orEmpty()
                    // The server's flag chooses the branch: true marks the booking as awaiting
                    // payment confirmation and stores it with the returned secret, while false
                    // confirms it in memory at once.
                    if (bookingResponse.requiresPaymentConfirmation) {
                        request.tripPhase = TripPhase.REQUIRES_PAYMENT_CONFIRMATION
                        updateBookingRequiringConfirmation(
                            paymentSecret = bookingResponse.paymentSecret,
                            booking = request
                        )
                    } else
                        completeBookingWithoutPayment(request)
                }
            }
            is Result.Error -> {
                // The server's error is passed through unchanged, while the other failures in this
                // class build their own ApiError.
                AppLogger.error(LogTags.tag(this), "Error making booking request. error=${result.error?.message}", report = true)
                BookingOutcome.Failure(result.error)
            }
        }
    }

    /**
     * Runs placeBooking and, for a draft, the whole validation and payment flow of
     * processNativePayBooking.
     */
    suspend fun placeAndProcessBooking(
        requiresConfirmation: Boolean,
        options: BookingDetails.Options
    ): BookingOutcome {
        // The error from placeBooking is not passed on; a fresh ApiError with the same message
        // replaces it.
        return when (val result = placeBooking()) {
            is Result.Success -> processNativePayBooking(result.data, requiresConfirmation, options)
            is Result.Error -> BookingOutcome.Failure(ApiError("Booking must not be placed."))
        }
    }

    /** Places the current booking for the offer screen ([acknowledged]: the passenger confirmed a booking the server questioned). */
    suspend fun createBooking(acknowledged: Boolean): BookingResult =
        when (val outcome = placeAndProcessBooking(false, BookingDetails.Options(acknowledged))) {
            is BookingOutcome.Booked -> BookingResult.Confirmed(outcome.booking)
            is BookingOutcome.PaymentConfirmationRequired -> BookingResult.PaymentAuthorizationRequired(outcome.paymentSecret, outcome.paymentMethodId.orEmpty())
            // The outcomes from here down carry no data, or only an error, and map one to one onto
            // result types; above, a null payment method id is passed on as an empty string.
            BookingOutcome.NativePayRequired -> BookingResult.RequiresNativePay
            BookingOutcome.PaymentMethodRequired -> BookingResult.RequiresPaymentMethod
            BookingOutcome.CustomFieldsRequired -> BookingResult.RequiresCustomFields
            BookingOutcome.FlightInfoRequired -> BookingResult.RequiresFlightInfo
            is BookingOutcome.InvalidCustomFields -> BookingResult.CustomFieldsError(outcome.error)
            is BookingOutcome.Failure -> BookingResult.Failure(outcome.error)
        }
}
