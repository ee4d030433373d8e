package app.remoteconfig

interface RemoteConfigurationDataSource {
    suspend fun isCashEnabled(): Any?
    suspend fun isPostTripTipsEnabled(): Any?
    suspend fun isBusinessAccountEnabled(): Any?
    suspend fun isPreBookingEnabled(): Any?
    suspend fun getPassengerLocationUpdateIntervalSec(): Any?
    suspend fun currencyCode(): Any?
    suspend fun countryCode(): Any?
    suspend fun canSkipFlightInfo(): Any?
    suspend fun isGooglePayEnabled(): Any?
    suspend fun isCreditCardEnabled(): Any?
    suspend fun isAddressViasFeatureEnabled(): Any?
    suspend fun getDriverJobApplicationUrl(): Any?
    suspend fun isPairAndPayEnabled(): Any?
    suspend fun getMinimumMetresForRefresh(): Any?
    suspend fun isPromoCodeEnabled(): Any?
    suspend fun isLikumaCardEnabled(): Any?
    suspend fun isAllowCashAsDefault(): Any?
    suspend fun customerSupportConfig(): Any?
    suspend fun getPartnerDeliveryConfiguration(): Any?
    suspend fun defaultLocation(): Any?
    suspend fun isDeliveryEnabled(): Any?
    suspend fun getGoogleFleetEngineConfig(): Any?
    suspend fun isCashOnly(): Any?
}
