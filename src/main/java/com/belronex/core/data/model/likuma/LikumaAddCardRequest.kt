/*
 * Carries one card number, written by Gson under the key cardNumber.
 */
package com.belronex.core.data.model.likuma

import com.google.gson.annotations.SerializedName

data class LikumaAddCardRequest(
    @SerializedName("cardNumber")
    val cardNumber: String
)
