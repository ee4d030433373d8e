package com.belronex.core.data.model.user

import com.google.gson.annotations.SerializedName

/** Asks the server to send the verification e-mail, in the given language. */
data class VerifyEmailRequestBody(
    @SerializedName("language") val language: String,
)
