/*
 * Wraps the offers array of a response; the list is null when absent.
 */
package com.belronex.core.data.model.offer

import com.google.gson.annotations.SerializedName

data class OffersResponse(
    @field:SerializedName("offers") val offers: List<Offer>?
)
