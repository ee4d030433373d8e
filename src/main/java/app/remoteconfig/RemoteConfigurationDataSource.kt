/*
 * Declares suspending reads of remotely supplied settings: payment and feature switches, regional
 * codes, intervals, URLs, support details and location defaults. Most results are typed Any?, so
 * callers must check the runtime type themselves, while a few return concrete models or a Result
 * wrapper.
 */
package app.remoteconfig

import app.result2.Result
import com.belronex.core.data.model.configuration.CustomerSupport
import com.belronex.core.data.model.configuration.DefaultLocation
import com.belronex.core.data.model.configuration.GoogleFleetEngineConfig
import com.belronex.core.data.model.configuration.UrlConfiguration

/**
 * Every member suspends, so callers need a coroutine; the contract does not say whether a value is
 * fetched or cached.
 */
interface RemoteConfigurationDataSource {
    /**
     * Typed Any?, so a caller cannot rely on getting a Boolean without a check.
     */
    suspend fun isCashEnabled(): Any?
    suspend fun isPostTripTipsEnabled(): Any?
    suspend fun isBusinessAccountEnabled(): Any?
    suspend fun isPreBookingEnabled(): Any?
    suspend fun getPassengerLocationUpdateIntervalSec(): Any?
    suspend fun currencyCode(): String?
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
    suspend fun customerSupportConfig(): CustomerSupport?
    suspend fun getPartnerDeliveryConfiguration(): Result<UrlConfiguration>
    /**
     * The only member with a non-null plain model type, so callers get a location without a null
     * check.
     */
    suspend fun defaultLocation(): DefaultLocation
    suspend fun isDeliveryEnabled(): Any?
    suspend fun getGoogleFleetEngineConfig(): Result<GoogleFleetEngineConfig>
    suspend fun isCashOnly(): Any?
}
