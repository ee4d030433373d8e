package app.usecase.flightnumber

import errors.ApiError
import validation.FlightInfoValidator
import booking.memory.CurrentBookingFromMemoryUseCase
import app.booking.state.BookingStateHolder
import app.flight.FlightInfo
import app.result2.Outcome
import currentbooking.BookingDetailsResult

class SaveNotPlacedBookingFlightInfoUseCase(
    private val flightInfoApi: CurrentBookingFromMemoryUseCase,
    private val bookingRepository: BookingStateHolder,
    private val validator: FlightInfoValidator
) : FlightInfoSaver {

    override suspend fun save(flightInfo: FlightInfo): Outcome {
        return when (val result = flightInfoApi.getCurrentBookingFromMemory()) {

            is BookingDetailsResult.Loaded,
            is BookingDetailsResult.Empty -> {
                Outcome.ErrorOutcome(
                    ApiError("Unable to save flight info for current booking.")
                )
            }

            is BookingDetailsResult.Error -> {
                if (validator.isValid(flightInfo)) {
                    val currentBooking = result.booking
                    currentBooking.flightInfo = flightInfo
                    bookingRepository.repository.saveBooking(currentBooking)
                } else {
                    Outcome.ErrorOutcome(
                        ApiError("Incomplete or invalid Flight Info")
                    )
                }
            }
        }
    }
}
