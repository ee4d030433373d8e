/*
 * Holds one offer as Gson reads it from JSON, each property bound through @field:SerializedName to
 * its JSON key. Every property is nullable, so a missing key leaves null instead of failing. The
 * fleet details, vehicle details and ETA sit in nested objects.
 */
package com.belronex.core.data.model.offer

import com.google.gson.annotations.SerializedName
import com.belronex.core.data.model.eta.EtaResponse

/**
 * Not every parameter has a default, so there is no no-argument constructor and Gson may build
 * instances without running this one; the null defaults then serve only Kotlin callers.
 */
data class Offer(
    @field:SerializedName("id") val id: String?,
    @field:SerializedName("oldOfferId") val oldOfferId: String? = null,
    @field:SerializedName("peId") val peId: String? = null,
    @field:SerializedName("fleetId") val fleetId: String?,
    @field:SerializedName("name") val name: String?,
    @field:SerializedName("fleetType") val fleetType: FleetType?,
    @field:SerializedName("fleetPriority") val fleetPriority: String? = null,
    @field:SerializedName("isBookingFeeApplied") val isBookingFeeApplied: Boolean? = null,
    @field:SerializedName("isOfferFromNetwork") val isOfferFromNetwork: Boolean? = null,
    @field:SerializedName("properties") val properties: OfferProperty?,
    @field:SerializedName("eta") val eta: EtaResponse?,
    @field:SerializedName("networkId") val networkId: String? = null,
    @field:SerializedName("networkName") val networkName: String? = null
)
