package app.assigning.driver

import app.bookingmodel.BookingStatus
import booking.BookingDetails
import booking.TripPhase
import configuration.CurrencyRepository
import java.util.Currency

/** Which wait the screen shows. */
enum class ScreenType { SHORT_WAIT_SCREEN, LONG_WAIT_SCREEN }

/** The booking's way to a driver as the screen reads it: its status, the server's message, the drivers asked. */
data class RideStatusDetails(val status: BookingStatus, val message: String? = null, val driverNames: List<String>? = null)

val BookingDetails.statusDetails: RideStatusDetails?
    get() = when (status) {
        TripPhase.ASSIGNING_DRIVER -> RideStatusDetails(BookingStatus.BOOKING_CONFIRMED)
        TripPhase.PICKING_UP, TripPhase.ARRIVED_AT_PICKUP, TripPhase.DROPPING_OFF -> RideStatusDetails(BookingStatus.DRIVER_ASSIGNED)
        else -> null
    }

suspend fun CurrencyRepository.getCurrency(): Currency? = runCatching { Currency.getInstance(getCurrencyAsync()) }.getOrNull()

suspend fun CurrencyRepository.getCurrencyCode(): String = getCurrencyAsync()

val Currency.code: String get() = currencyCode
