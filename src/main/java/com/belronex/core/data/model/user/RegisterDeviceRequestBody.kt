package com.belronex.core.data.model.user

import com.google.gson.annotations.SerializedName

/** Registers this device's push installation for the signed-in user. */
data class RegisterDeviceRequestBody(
    @SerializedName("installationId") val installationId: String,
    @SerializedName("pushToken") val pushToken: String?,
)
