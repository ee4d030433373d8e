/*
 * Holds the ETA duration parsed from the JSON "duration" key, or null when it is absent.
 */
package com.belronex.core.data.model.eta

import com.google.gson.annotations.SerializedName

data class EtaResponse(
    @SerializedName("duration")
    val duration: Int?,
)
