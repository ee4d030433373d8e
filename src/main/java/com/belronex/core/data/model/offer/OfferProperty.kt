/*
 * Carries the display details nested under an offer's properties key: company, vehicle title, icon
 * addresses, seats and vehicle type or alias.
 */
package com.belronex.core.data.model.offer

import com.google.gson.annotations.SerializedName

/**
 * Most fields default to null, so Kotlin callers need only pass companyName and seats.
 */
data class OfferProperty(
    @field:SerializedName("companyName") val companyName: String?,
    @field:SerializedName("dispatchVehicleTitle") val dispatchVehicleTitle: String? = null,
    @field:SerializedName("iconUrl") val iconUrl: String? = null,
    @field:SerializedName("mapIconUrl") val mapIconUrl: String? = null,
    @field:SerializedName("seats") val seats: Int?,
    @field:SerializedName("vehicleType") val vehicleType: String? = null,
    @field:SerializedName("vehicleAlias") val vehicleAlias: String? = null
)
