package bookingstate

import geo.GeoPoint

/** What the booking screen's map shows when it is ready: the pickup it centres on (app.booking2.BookingMapReadyCallback). */
data class DisplayData(val pickupLocation: GeoPoint?)
