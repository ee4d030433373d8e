package com.belronex.core.data.model.offer

import X5.b_2

data class OfferProperty(
    @field:b_2("companyName") val companyName: String?,
    @field:b_2("dispatchVehicleTitle") val dispatchVehicleTitle: String? = null,
    @field:b_2("iconUrl") val iconUrl: String? = null,
    @field:b_2("mapIconUrl") val mapIconUrl: String? = null,
    @field:b_2("seats") val seats: Int?,
    @field:b_2("vehicleType") val vehicleType: String? = null,
    @field:b_2("vehicleAlias") val vehicleAlias: String? = null
)
