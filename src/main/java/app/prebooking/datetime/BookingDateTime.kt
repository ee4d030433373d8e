package app.prebooking.datetime

import booking.BookingRepository
import time.TimeFormatter
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

/** The current booking's pickup time, in the zone of [getZoneId]. */
fun BookingRepository.getBookingDateTime(): ZonedDateTime? =
    current?.pickupTime?.let { Instant.ofEpochMilli(it).atZone(getZoneId()) }

/** The zone that the booking's times are picked in: the device's. */
fun BookingRepository.getZoneId(): ZoneId = ZoneId.systemDefault()

/** A date-time's time of day, as [TimeFormatter] formats a moment. */
fun TimeFormatter.formatTime(date: ZonedDateTime): String = formatTime(date.toInstant().toEpochMilli())
