/*
 * Turns a booking and its optional driver into display strings. toBookingDetails fills a
 * TripDetails, and every line whose source is missing stays null.
 */
package app.bookingdetails

import android.app.Application
import app.driver.Driver
import app.fare.format.FareFormatterImpl
import app.faremapping.FareMapper
import app.format.LongDateFormatter
import booking.BookingDetails

/** The trip's lines: the driver and car once assigned, the addresses, the pickup time and the price. */
data class TripDetails(
    val driverName: String?,
    val vehicle: String?,
    val driverPhone: String?,
    val pickup: String?,
    val destination: String?,
    val pickupTime: String?,
    val price: String?,
)

/**
 * The price uses currencyCode, or EUR when it is empty. For example, "" formats the total as EUR,
 * while "GBP" stays GBP.
 */
fun toBookingDetails(
    context: Application,
    bookingAndDriver: Pair<BookingDetails, Driver?>,
    dateFormatter: LongDateFormatter,
    fareMapper: FareMapper,
    fareFormatter: FareFormatterImpl,
    currencyCode: String,
): TripDetails {
    /**
     * A null driver leaves the driver's name, vehicle and phone all null.
     */
    val (booking, driver) = bookingAndDriver
    return TripDetails(
        driverName = driver?.name,
        vehicle = driver?.vehicle,
        driverPhone = driver?.phoneNumber,
        pickup = booking.pickup?.description,
        destination = booking.destination?.description,
        pickupTime = booking.pickupTime?.let { dateFormatter.formatDate(it) },
        price = fareFormatter.formatAmount(booking.pricing?.totalPrice, currencyCode.ifEmpty { "EUR" })?.text,
    )
}
