/*
 * Provides the confirmation step of ConfirmBookingUseCase by asking the tip repository for a
 * localized booking in the device's current default language.
 */
package app.booking

import booking.repository.BookingTipRepository
import app.booking.state.BookingStateHolder
import app.result2.Result
import booking.memory.CurrentBookingFromMemoryUseCase
import model.PaymentRequest
import java.util.Locale

class LocalizedBookingUseCase(
    bookingRepository: CurrentBookingFromMemoryUseCase,
    val localizedRepository: BookingTipRepository,
    localBookingStore: BookingStateHolder
): ConfirmBookingUseCase(bookingRepository, localBookingStore) {

    override suspend fun sendConfirmation(request: PaymentRequest): Result<*> {
        // The language is read on every call, so a change of default locale applies to the next
        // request.
        val language = Locale.getDefault().language
        return localizedRepository.fetchLocalizedBooking(request, language)
    }

}
