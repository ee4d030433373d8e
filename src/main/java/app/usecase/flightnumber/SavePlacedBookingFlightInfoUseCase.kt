/*
 * Saves flight info onto the current booking only when it is already active, the counterpart of
 * the draft-only saver. After validation, the info is set on the booking read from memory and sent
 * through updateBooking, whose return value becomes this method's outcome.
 */
package app.usecase.flightnumber

import errors.ApiError
import validation.FlightInfoValidator
import booking.memory.CurrentBookingFromMemoryUseCase
import app.booking.state.BookingStateHolder
import app.flight.FlightInfo
import app.result2.Outcome
import bookingresult.BookingDetailsResult

class SavePlacedBookingFlightInfoUseCase(
    private val flightInfoApi: CurrentBookingFromMemoryUseCase,
    private val bookingRepository: BookingStateHolder,
    private val validator: FlightInfoValidator
) : FlightInfoSaver {

    override suspend fun save(flightInfo: FlightInfo): Outcome {
        return when (val result = flightInfoApi.getCurrentBookingFromMemory()) {

            is BookingDetailsResult.Active -> {
                if (validator.isValid(flightInfo)) {
                    val currentBooking = result.bookingDetails
                    currentBooking.flightInfo = flightInfo
                    // Unlike the draft path, the outcome of updateBooking is returned as is, so
                    // its errors reach the caller.
                    bookingRepository.currentBookingRepository.updateBooking(currentBooking)
                } else {
                    Outcome.ErrorOutcome(
                        ApiError("Incomplete or invalid Flight Info")
                    )
                }
            }

            is BookingDetailsResult.Draft,
            is BookingDetailsResult.NoBooking -> {
                // Drafts and missing bookings get the same message the draft saver gives for
                // active ones.
                Outcome.ErrorOutcome(
                    ApiError("Unable to save flight info for current booking.")
                )
            }
        }
    }
}
