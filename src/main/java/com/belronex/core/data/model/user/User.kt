package com.belronex.core.data.model.user

import com.google.gson.annotations.SerializedName

/** The signed-in user as the API server sends and takes it (GET and PUT me). */
data class User(
    @SerializedName("id") val id: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("analyticsId") val analyticsId: String? = null,
    @SerializedName("emailVerified") val emailVerified: Boolean? = null,
    @SerializedName("locale") val locale: String? = null,
)
