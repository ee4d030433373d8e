package com.belronex.core.data.model.payment

import com.google.gson.annotations.SerializedName

/** Names the payment provider that a payment method belongs to (add, delete, list). */
data class PaymentMethodRequestBody(
    @SerializedName("paymentProviderName") val paymentProviderName: String,
)
