/*
 * Turns a domain booking into the display model for a booking details screen, and turns flight
 * data into its own card model. toBookingDetails builds each section only when its source data is
 * present, so a missing value gives a null section rather than an empty one. It hands flight data
 * to toFlightInfo with no more-click handler. Every visible string comes from the context's
 * resources or from the date, time and fare formatters the caller passes in.
 */
package app.mapper

import android.content.Context
import app.booking.BookingDetailsModel
import app.booking.FlightInfoModel
import app.domain.booking.BookingDetails
import app.fare.FareType
import app.fare.format.FareFormatter
import app.flight.FlightInfo
import app.format.DateFormatter
import app.pricing.toLabel
import app.ui.common.JourneyModel
import app.ui.model.CellModel
import app.ui.util.getPaymentTypeLabel

/**
 * Sections are independent. For example, a booking with only a fare gives a null address, flight,
 * price type and estimated journey, and fills only estimatedPrice.
 */
fun toBookingDetails(
    context: Context,
    booking: BookingDetails,
    dateFormatter: DateFormatter,
    timeFormatter: DateFormatter,
    fareFormatter: FareFormatter,
    currencyCode: String,
): BookingDetailsModel =
    BookingDetailsModel(
        address =
            if (
                booking.pickUpAddress?.description == null &&
                booking.dropOffAddress?.description == null &&
                booking.pickUpDateTime == null
            ) {
                // The journey block is dropped only when pick-up text, drop-off text and pick-up
                // time are all null; any one of them is enough to keep it.
                null
            } else {
                // Via stops whose description is null or empty are removed, so descriptions "A",
                // "" and null give the list ["A"]. A null via list becomes an empty list.
                JourneyModel(
                    pickUpTime = booking.pickUpDateTime?.let { timeFormatter.formatDate(it) },
                    pickUpDate = booking.pickUpDateTime?.let { dateFormatter.formatDate(it) },
                    pickUpLocation = booking.pickUpAddress?.description,
                    dropOffLocation = booking.dropOffAddress?.description,
                    viaLocations = booking.viaAddresses?.mapNotNull { it.description?.takeIf(String::isNotEmpty) }.orEmpty(),
                )
            },
        flightInfo = booking.flightInfo?.let { toFlightInfo(context, it, timeFormatter, null) },
        priceType =
            booking.priceType?.let {
                CellModel(
                    title = context.getString(R.string.label_price_type),
                    description = it.toLabel(context, true),
                )
            },
        estimatedJourney =
            booking.estimatedJourney?.let {
                CellModel(
                    title = context.getString(R.string.label_estimated_journey),
                    description = it.duration,
                )
            },
        estimatedPrice =
            booking.fare?.let { fare ->
                CellModel(
                    title =
                        listOfNotNull(
                            fareFormatter.format(fare, currencyCode).text,
                            getPaymentTypeLabel(context, fare)
                        ).takeIf { it.isNotEmpty() }?.joinToString(" - "),
                    description =
                        if (fare.type == FareType.FIXED) {
                            // Fixed fares show no disclaimer under the price.
                            null
                        } else {
                            // If pricing is null, the description falls back to the plain accuracy
                            // message with no fee notice.
                            booking.pricing?.let { pricing ->
                                val builder =
                                    StringBuilder(context.getString(R.string.message_fare_may_not_be_accurate))
                                // A missing fee counts as zero, so only a fee greater than zero
                                // adds a notice.
                                val isApplyCancellationFee = (pricing.cancellationFees?.toDouble() ?: 0.0) > 0
                                val isApplyNoShowFee = (pricing.noShowFee?.toDouble() ?: 0.0) > 0
                                // When both fees apply, one combined notice is added instead of
                                // two. Each notice follows the accuracy message after a blank
                                // line. For example, a cancellation fee of 5 with no no-show fee
                                // gives the accuracy message, then "\n\n", then the
                                // cancellation-fee text.
                                if (isApplyNoShowFee && isApplyCancellationFee) {
                                    builder.append("\n\n${context.getString(R.string.error_cancellation_no_show_fee)}")
                                } else if (isApplyCancellationFee) {
                                    builder.append("\n\n${context.getString(R.string.error_cancellation_fee)}")
                                } else if (isApplyNoShowFee) {
                                    builder.append("\n\n${context.getString(R.string.message_no_show_fee)}")
                                }
                                builder.toString()
                            } ?: context.getString(R.string.message_fare_may_not_be_accurate)
                        },
                )
            },
        could = true,
    )

/**
 * The title joins airline and flight number with " - ", for example "X" and "12" give "X - 12". It
 * is null when both are absent. The arrival line and the terminal line each appear only when their
 * value is present.
 */
fun toFlightInfo(
    context: Context,
    flightInfo: FlightInfo,
    timeFormatter: DateFormatter,
    onMoreClick: (() -> Unit)?,
): FlightInfoModel =
    FlightInfoModel(
        title =
            listOfNotNull(flightInfo.airline, flightInfo.number).takeIf { it.isNotEmpty() }
                ?.joinToString(" - "),
        description =
            flightInfo.arrivalTime?.let {
                // The arrival time is formatted with timeFormatter and put into the
                // estimated-arrival resource string.
                context.getString(R.string.label_pax_flight_estimated_arrival, timeFormatter.formatDate(it))
            },
        subTitle =
            flightInfo.terminal?.let {
                context.getString(R.string.label_terminal, it)
            },
        onMoreClick = onMoreClick
    )
