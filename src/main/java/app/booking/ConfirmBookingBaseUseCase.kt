package app.booking

import app.booking.state.BookingStateHolder
import booking.memory.CurrentBookingFromMemoryUseCase

/** Confirms the current booking: [sendConfirmation] asks the API server (LocalizedBookingUseCase, LocalizedQuoteUseCase). */
abstract class ConfirmBookingUseCase(
    bookingRepository: CurrentBookingFromMemoryUseCase,
    localBookingStore: BookingStateHolder,
) : ConfirmBookingUseCaseImpl(bookingRepository, localBookingStore)
