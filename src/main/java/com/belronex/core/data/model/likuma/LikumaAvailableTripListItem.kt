/*
 * Holds one trip entry mapped by Gson: the trip type's display text and code, a remaining count
 * and a decision id.
 */
package com.belronex.core.data.model.likuma

import com.google.gson.annotations.SerializedName

data class LikumaAvailableTripListItem(
    @SerializedName("tripTypeDisplay") val tripTypeDisplay: String,
    @SerializedName("tripTypeCode") val tripTypeCode: String,
    @SerializedName("remainingTripCount") val remainingTripCount: Int,
    @SerializedName("decisionId") val decisionId: String
)
