package com.belronex.core.data.model.offer

import X5.b_2
import com.belronex.core.data.model.eta.EtaResponse

data class Offer(
    @field:b_2("id") val id: String?,
    @field:b_2("oldOfferId") val oldOfferId: String? = null,
    @field:b_2("peId") val peId: String? = null,
    @field:b_2("fleetId") val fleetId: String?,
    @field:b_2("name") val name: String?,
    @field:b_2("fleetType") val fleetType: FleetType?,
    @field:b_2("fleetPriority") val fleetPriority: String? = null,
    @field:b_2("isBookingFeeApplied") val isBookingFeeApplied: Boolean? = null,
    @field:b_2("isOfferFromNetwork") val isOfferFromNetwork: Boolean? = null,
    @field:b_2("properties") val properties: OfferProperty?,
    @field:b_2("eta") val eta: EtaResponse?,
    @field:b_2("networkId") val networkId: String? = null,
    @field:b_2("networkName") val networkName: String? = null
)
