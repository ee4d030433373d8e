package booking.memory.observe

import booking.memory.CurrentBookingFromMemoryUseCase

/** The current booking's observation over the booking in memory (DispatchModule provides it); nothing calls it yet. */
class ObserveCurrentBookingUseCase(private val currentBookingFromMemoryUseCase: CurrentBookingFromMemoryUseCase)
