/*
 * Holds the app's remotely delivered settings as one immutable value, read from the JSON keys
 * named in the SerializedName annotations, with nested objects grouping feature areas beside
 * top-level flags, codes and a location update interval.
 */
package com.belronex.core.data.model.configuration

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson can
 * use, and keys missing from the JSON keep their defaults: feature flags off, empty country and
 * currency strings, a 60 second passenger location interval, fresh nested settings objects, and
 * null for every nullable field. Being a data class, it bases equality and copy on all of these
 * fields.
 */
data class AppRemoteSettings(
    @SerializedName("airportPickupSettings") val airportPickupSettings: AirportPickupSettings = AirportPickupSettings(),
    @SerializedName("deliverySettings") val deliverySettings: DeliverySettings = DeliverySettings(),
    @SerializedName("driverJobApplicationUrl") val driverJobApplicationUrl: String? = null,
    @SerializedName("isAddressViasFeatureEnabled") val isAddressViasFeatureEnabled: Boolean = false,
    @SerializedName("isDuplicateBookingsFeatureEnabled") val isDuplicateBookingsFeatureEnabled: Boolean = false,
    @SerializedName("isPairAndPayFeatureEnabled") val isPairAndPayFeatureEnabled: Boolean = false,
    @SerializedName("isPostTripTipsFeatureEnabled") val isPostTripTipsFeatureEnabled: Boolean = false,
    @SerializedName("isPromoCodeEnabled") val isPromoCodeEnabled: Boolean = false,
    @SerializedName("isPreBookingEnabled") val isPreBookingEnabled: Boolean = false,
    @SerializedName("partnerDeliverySettings") val partnerDeliverySettings: PartnerDeliverySettings? = null,
    @SerializedName("paymentMethodSettings") val paymentMethodSettings: PaymentMethodSettings = PaymentMethodSettings(),
    @SerializedName("schemaVersion") val schemaVersion: String? = null,
    @SerializedName("stripeSettings") val stripeSettings: StripeSettings = StripeSettings(),
    @SerializedName("passengerLocationUpdateIntervalSec") val passengerLocationUpdateIntervalSec: Int = 60,
    @SerializedName("countryCode") val countryCode: String = "",
    @SerializedName("currencyCode") val currencyCode: String = "",
    @SerializedName("currencySymbol") val currencySymbol: String = "",
    @SerializedName("defaultLocation") val defaultLocation: DefaultLocation = DefaultLocation(),
    @SerializedName("googleFleetEngine") val googleFleetEngine: GoogleFleetEngineConfig? = null,
    @SerializedName("reverseGeocodeSettings") val reverseGeocodeSettings: ReverseGeocodeSettings? = null,
    @SerializedName("customerSupport") val customerSupport: CustomerSupport? = null,
)
