package app.booking.prebooking

import android.app.Application
import app.fare.format.FareFormatter
import app.format.DateFormatter
import booking.memory.CurrentBookingFromMemoryUseCase
import config.CurrencyRepository

/** The confirmed prebooking's edit screen in the booking sheet (EditPrebookingConfirmationFragment). */
class PrebookingConfirmationViewModel(
    application: Application,
    dateFormatter: DateFormatter,
    timeFormatter: DateFormatter,
    fareFormatter: FareFormatter,
    currencyRepository: CurrencyRepository,
    currentBooking: CurrentBookingFromMemoryUseCase,
    onEditDate: () -> Unit,
    onCancelBooking: (String) -> Unit,
    onBack: () -> Unit,
    onEditVehicle: (String) -> Unit,
    onEditDestination: () -> Unit = {},
    onEditPickup: () -> Unit = {},
    onEditFlight: (() -> Unit)? = null,
    prebookingRepository: PrebookingRepository? = null,
) : EditPrebookingViewModel(
    application, dateFormatter, timeFormatter, fareFormatter, currencyRepository, currentBooking, onEditDate, onCancelBooking, onBack, onEditVehicle, onEditDestination, onEditPickup, onEditFlight,
    prebookingRepository,
)
