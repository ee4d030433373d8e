package com.belronex.core.domain.model.booking

/** The domain's booking (the ride history's and the edit screens' name): the app's booking details. */
typealias DomainBooking = booking.BookingDetails
