package com.belronex.core.data.model.nordalia

import com.google.gson.annotations.SerializedName

/** A message that the operator shows to passengers (GET passenger-messages). */
data class PassengerMessage(
    @SerializedName("id") val id: String? = null,
    @SerializedName("level") val level: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("text") val text: String? = null,
)
