/*
 * Provides the confirmation step of ConfirmBookingUseCase by fetching a quote from the tip
 * repository in the device's default language, and adds a separate public call for a localized
 * quote.
 */
package app.booking

import booking.repository.BookingTipRepository
import app.booking.state.BookingStateHolder
import app.result2.Result
import booking.memory.CurrentBookingFromMemoryUseCase
import model.PaymentRequest
import java.util.Locale

class LocalizedQuoteUseCase(
    bookingRepository: CurrentBookingFromMemoryUseCase,
    val localizedRepository: BookingTipRepository,
    localBookingStore: BookingStateHolder
): ConfirmBookingUseCase(bookingRepository, localBookingStore) {

    override suspend fun sendConfirmation(request: PaymentRequest): Result<*> {
        // The language is read from the default locale on each call rather than being kept.
        val language = Locale.getDefault().language
        return localizedRepository.fetchQuote(request, language)
    }

    /**
     * Not an override: callers invoke it directly, and it calls fetchLocalizedQuote instead of
     * fetchQuote, with the same request and language.
     */
    suspend fun fetchLocalizedQuote(request: PaymentRequest): Result<*> {
        val language = Locale.getDefault().language
        return localizedRepository.fetchLocalizedQuote(request, language)
    }
}
