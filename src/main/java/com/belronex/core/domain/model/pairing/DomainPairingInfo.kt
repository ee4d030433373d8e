package com.belronex.core.domain.model.pairing

import booking.domain.DomainDriver
import booking.domain.DomainVehicle
import java.io.Serializable

/** A street-hail trip that the passenger can pair with. */
data class DomainPairingInfo(
    val bookingReferenceId: String,
    val fleetId: String,
    val driver: DomainDriver?,
    val vehicle: DomainVehicle?,
) : Serializable
