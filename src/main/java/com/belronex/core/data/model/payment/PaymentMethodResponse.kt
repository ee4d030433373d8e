package com.belronex.core.data.model.payment

import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.google.gson.annotations.SerializedName

/** One of the user's payment methods, as the API server lists them. */
data class PaymentMethodResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("paymentMethodType") val paymentMethodType: PaymentMethodTypeV2?,
    @SerializedName("canUseForBooking") val canUseForBooking: Boolean?,
    @SerializedName("displayName") val displayName: String?,
    @SerializedName("cardHolderName") val cardHolderName: String?,
    @SerializedName("paymentProvider") val paymentProvider: String?,
)
