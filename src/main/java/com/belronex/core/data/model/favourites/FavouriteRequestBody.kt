/*
 * Mirrors the JSON keys of Favourite, minus id, as a request body. Explicit SerializedName keys
 * fix the wire names, and null defaults let callers set only some fields.
 */
package com.belronex.core.data.model.favourites

import com.google.gson.annotations.SerializedName

data class FavouriteRequestBody(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("type")
    val type: FavouriteType? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null,
    @SerializedName("locationTypes")
    val locationTypes: List<String>? = null,
    @SerializedName("dispatchAddressId")
    val dispatchAddressId: String? = null,
)
