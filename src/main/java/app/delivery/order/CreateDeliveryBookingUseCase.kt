package app.delivery.order

import app.booking.BookingType
import app.booking.update.UpdateAndConfirmCurrentBookingUseCase
import app.bookingresult.CreateBookingResult
import app.result2.Result
import booking.BookingRepository
import booking.datasource.BookingNetworkDataSource
import booking.request.BookingRequester

/**
 * Places the current booking (addresses, offer, date and payment as the booking screen set them) on the API server
 * as the given kind, with the delivery's recipient and order reference; confirms it unless its payment needs confirming.
 */
class CreateDeliveryBookingUseCase(
    private val bookingRepository: BookingRepository,
    private val deliveryDetails: DeliveryDetailsRepository,
    private val bookingRequester: BookingRequester,
    private val bookingNetworkDataSource: BookingNetworkDataSource,
    private val confirmBookingUseCase: UpdateAndConfirmCurrentBookingUseCase,
) {
    suspend fun createBooking(type: BookingType): CreateBookingResult {
        val booking = bookingRepository.current ?: return CreateBookingResult.Failure(null)
        // no method chosen yet (its onboarding step skipped): the order opens its payment sheet (it was sent as a card's)
        if (booking.paymentMethodType == null) return CreateBookingResult.PaymentMethodMissing
        val details = deliveryDetails.details
        val request = bookingRequester.createRequest(booking)
            .copy(type = type.name, recipientName = details?.name, orderReference = details?.orderReference, couponCodes = null) // the order shows no coupon: a ride's, applied on offers since left, isn't spent on it
        val answer = when (val requested = bookingNetworkDataSource.requestBooking(request)) {
            is Result.Success -> requested.data
            is Result.Error -> return CreateBookingResult.Failure(requested.error)
        }
        val placed = booking.copy(bookingId = answer.id, token = answer.bookingToken.orEmpty())
        if (answer.requiresPaymentConfirmation) return CreateBookingResult.ConfirmationRequired(answer.id, placed)
        return when (val confirmed = confirmBookingUseCase.updateBookingInMemoryAndConfirmIt(placed)) {
            is Result.Success -> CreateBookingResult.Success
            is Result.Error -> CreateBookingResult.Failure(confirmed.error).also { bookingRepository.save(booking) } // not placed (as the first commit's clearBookingId): kept with the refused booking's id, it refused the pickup sheet's shortcuts
        }
    }
}
