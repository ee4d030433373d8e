package app.detailsmodel

import app.bookingdetails.TripDetails

/** The trip's details as the ride screens show them. */
data class BookingDetailsModel(val trip: TripDetails) {
    companion object {
        fun wrap(trip: TripDetails) = BookingDetailsModel(trip)
    }
}
