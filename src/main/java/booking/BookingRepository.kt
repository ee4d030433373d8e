package booking

import app.result2.Outcome
import app.result2.Result
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import errors.ApiError

/**
 * The current booking, kept in memory while the passenger makes it. Callers import it under several
 * names (booking.BookingRepository, app.booking.BookingRepository, repository.BookingRepository ...).
 */
class BookingRepository(private val couponsEnabled: suspend () -> Boolean = { true }) {
    @Volatile
    var current: BookingDetails? = null
        private set

    fun getCurrentBooking(): Result<BookingDetails> =
        current?.let { Result.Success(it.copy()) } ?: Result.Error(ApiError("no current booking"))

    /** Whether a coupon can be added to the current booking: only while it is not placed, and where the operator allows promo codes ([couponsEnabled]). */
    suspend fun areCouponsAllowed(): results.Outcome<Boolean> = results.Outcome.Success(current?.id.isNullOrEmpty() && couponsEnabled())

    @Synchronized // not while an update changes it
    fun save(bookingDetails: BookingDetails) {
        current = bookingDetails.copy()
    }

    fun saveBookingAddress(bookingDetails: BookingDetails) = save(bookingDetails)

    /** Changes the current booking in one step: two changes made at once (an order's offer fetched, its payment method read) both stay. */
    @Synchronized
    fun update(change: (BookingDetails) -> Unit): Outcome =
        current?.copy()?.let { change(it); save(it); Outcome.EmptyOutcome } ?: Outcome.ErrorOutcome(ApiError("no current booking"))

    /** Replaces the current booking (the booking use cases' updateBooking and updateInMemory). */
    fun updateBooking(bookingDetails: BookingDetails): Outcome = save(bookingDetails).let { Outcome.EmptyOutcome }

    fun updateInMemory(bookingDetails: BookingDetails): Outcome = updateBooking(bookingDetails)

    /** How the current booking is paid: Google Pay, or the other method whose type it keeps (none while it names none). */
    fun getPaymentMethod(): Result<paymentmethod.PaymentMethod?> = when (val booking = getCurrentBooking()) {
        is Result.Success -> Result.Success(booking.data.paymentMethodType?.let { type ->
            if (type == PaymentMethodTypeV2.googlePay.name) paymentmethods.GooglePayPaymentMethod()
            else PaymentMethodTypeV2.entries.firstOrNull { it.name == type }?.let { paymentmethod.DomainPaymentMethod(booking.data.payment?.id ?: it.name, it, null) }
        })
        is Result.Error -> booking
    }

    fun clear() {
        current = null
    }

    /** Drops [bookingDetails] from memory if it is the booking held (a prebooking's edit once its stops were saved). */
    fun removeBooking(bookingDetails: BookingDetails) {
        if (current?.id == bookingDetails.id) clear()
    }
}
