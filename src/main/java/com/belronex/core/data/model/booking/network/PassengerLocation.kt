package com.belronex.core.data.model.booking.network

/** The passenger's position sent to the booking's driver. */
data class PassengerLocation(val latitude: String, val longitude: String)
