/*
 * Holds the booking-screen setting groups that the server sends, read by Gson through their
 * SerializedName keys. Every parameter of each annotated group has a default, so Kotlin also
 * generates a no-argument constructor, and a key missing from the JSON keeps its default.
 * PartnerDeliverySettings reaches the app as a UrlConfiguration through toUrlConfiguration.
 */
package com.belronex.core.data.model.configuration

import com.google.gson.annotations.SerializedName

/** Parts of the booking-UI settings ([AppRemoteSettings]) that the server sends. */
data class AirportPickupSettings(
    @SerializedName("canSkip") val canSkip: Boolean = false,
)

/**
 * Delivery stays off unless the server sends isEnabled as true.
 */
data class DeliverySettings(
    @SerializedName("isEnabled") val isEnabled: Boolean = false,
)

/**
 * The partner's page and icon addresses are nullable, so an enabled partner can still come without
 * a url.
 */
data class PartnerDeliverySettings(
    @SerializedName("isEnabled") val isEnabled: Boolean = false,
    @SerializedName("url") val url: String? = null,
    @SerializedName("iconUrl") val iconUrl: String? = null,
)

/** A partner's web page that the app opens, when the feature is on. */
data class UrlConfiguration(
    val isEnabled: Boolean,
    val url: String?,
    val iconUrl: String?,
)

/**
 * Copies the three fields one to one, so a missing url or icon stays null in the result.
 */
fun PartnerDeliverySettings.toUrlConfiguration() = UrlConfiguration(isEnabled, url, iconUrl)

/**
 * Cash is allowed and enabled by default, and every other method stays off until the server turns
 * it on.
 */
data class PaymentMethodSettings(
    @SerializedName("allowCashAsDefault") val allowCashAsDefault: Boolean = true,
    @SerializedName("isCashEnabled") val isCashEnabled: Boolean = true,
    @SerializedName("isCreditCardEnabled") val isCreditCardEnabled: Boolean = false,
    @SerializedName("isGooglePayEnabled") val isGooglePayEnabled: Boolean = false,
    @SerializedName("isLikumaCardEnabled") val isLikumaCardEnabled: Boolean = false,
    @SerializedName("isBusinessAccountEnabled") val isBusinessAccountEnabled: Boolean = false,
)

data class StripeSettings(
    @SerializedName("publishableKey") val publishableKey: String? = null,
)

/**
 * Each coordinate is nullable on its own, so a caller can get one without the other.
 */
data class DefaultLocation(
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
)

data class GoogleFleetEngineConfig(
    @SerializedName("projectId") val projectId: String? = null,
)

/**
 * Null when the server sends no distance.
 */
data class ReverseGeocodeSettings(
    @SerializedName("minimumMetresForRefresh") val minimumMetresForRefresh: Float? = null,
)

data class CustomerSupport(
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("url") val url: String? = null,
)
