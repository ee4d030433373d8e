package app.booking.prebooking

import android.content.Context
import app.fare.format.FareFormatter
import app.format.DateFormatter
import booking.BookingDetails
import fares.Fare
import fares.FareType
import java.time.Instant
import java.time.ZoneId

/** What the prebooking screens show of a booking: its pickup date and time, its addresses and stops, vehicle and fare, its flight. */
data class BookingDetailsModel(
    val pickUpDate: String? = null,
    val pickUpTime: String? = null,
    val pickUpLocation: String? = null,
    val dropOffLocation: String? = null,
    val vehicle: String? = null,
    val estimatedPrice: String? = null,
    val flight: String? = null,
    // Its stops, in order (the first commit's JourneyModel.viaLocations).
    val stops: List<String> = emptyList(),
)

/**
 * A booking as the prebooking screens show it; app/mapper/BookingMapper.kt (the first commit's fuller form, on
 * another booking model with flight and price type) stays out of the build.
 */
object BookingMapper {
    fun toBookingDetails(
        context: Context,
        booking: BookingDetails,
        dateFormatter: DateFormatter,
        timeFormatter: DateFormatter,
        fareFormatter: FareFormatter,
        currencyCode: String,
    ): BookingDetailsModel {
        val pickUpDateTime = booking.pickupTime?.let { Instant.ofEpochMilli(it).atZone(ZoneId.systemDefault()) }
        return BookingDetailsModel(
            pickUpDate = pickUpDateTime?.let(dateFormatter::formatDate),
            pickUpTime = pickUpDateTime?.let(timeFormatter::formatDate),
            pickUpLocation = booking.pickup?.description,
            dropOffLocation = booking.destination?.description,
            vehicle = booking.offer?.name,
            // the price that the server keeps for the booking's offer (less a coupon's discount); else the offer's fare; without an
            // offer, the fare of the booking as the server keeps it (one the ride history reads again)
            estimatedPrice = (booking.pricing?.takeIf { it.fare == booking.offer?.fare }?.totalPrice ?: booking.offer?.fare ?: booking.pricing?.fare)?.let { fareFormatter.format(Fare(FareType.Estimated, it), currencyCode).text },
            flight = booking.flightInfo?.number,
            stops = booking.stops?.mapNotNull { it.description?.takeIf(String::isNotEmpty) }.orEmpty(),
        )
    }
}
