package com.belronex.core.data.model.payment

import com.google.gson.annotations.SerializedName

/** The setup secret with which the card processor saves a new card. */
data class PaymentMethodSetupResponse(
    @SerializedName("secret") val secret: String?,
)
