package app.offerscreen

import booking.BookingRepository
import results.Outcome

/** Whether the current booking is paid by the passenger's business (which asks for a confirmation first). */
class WalletUseCase(private val bookingRepository: BookingRepository) {
    fun isBusinessPaymentSelected(): Outcome<Boolean> =
        Outcome.Success(bookingRepository.current?.paymentMethodType?.startsWith("business") == true)
}
