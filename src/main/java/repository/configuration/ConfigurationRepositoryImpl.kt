/*
 * Serves configuration values by reading a remote configuration source, with a local resource
 * provider used for the user agent and as the currency fallback. Most getters return the remote
 * value untouched as Any?; a few reshape it into domain types or a Result, turning a disabled or
 * empty partner delivery setting into an error. The class keeps no state of its own.
 */
package repository.configuration

import app.result2.Result
import app.remoteconfig.RemoteConfigurationDataSource
import app.remoteconfig.ResourceProvider
import domain.url.DomainUrlConfiguration
import errors.ApiError
import fleetengine.FleetEngineProject
import geo.GeoPoint
import support.CustomerSupportMapper
import configuration.CurrencyRepository.Contacts

class ConfigurationRepositoryImpl(
    private val defaultSource: ResourceProvider,
    private val remoteSource: RemoteConfigurationDataSource
) : CurrencyRepository {
    /**
     * Each untyped getter like this one passes the remote value through as Any?, so callers must
     * know its real type.
     */
    override suspend fun getRegionConfig(): Any? = remoteSource.isBusinessAccountEnabled()

    override suspend fun getTariffConfig(): Any? =
        remoteSource.countryCode()

    override suspend fun getBookingConfig(): Any? = remoteSource.isCashOnly()

    override suspend fun getDispatchConfig(): Any? =
        remoteSource.isAddressViasFeatureEnabled()

    override suspend fun getPaymentConfig(): Any? =
        remoteSource.isPromoCodeEnabled()

    /**
     * Only the projectId of a successful fleet engine config is kept; an error is rewrapped with
     * the same error value.
     */
    override suspend fun getGoogleFleetEngineConfigRemote(): Result<FleetEngineProject> =
        when (val result = remoteSource.getGoogleFleetEngineConfig()) {
            is Result.Success -> Result.Success(FleetEngineProject(result.data.projectId))
            is Result.Error -> Result.Error(result.error)
        }

    override suspend fun getLocalConfig(): Any? =
        remoteSource.canSkipFlightInfo()

    override suspend fun getDriverProfile(): Any? =
        remoteSource.getPassengerLocationUpdateIntervalSec()

    override suspend fun getVehicleInfo(): Any? =
        remoteSource.isDeliveryEnabled()

    /**
     * A null support config stays null; otherwise CustomerSupportMapper turns it into Contacts.
     */
    override suspend fun getCostumerSupportConfigRemote(): Contacts? =
        remoteSource.customerSupportConfig()
            ?.let(CustomerSupportMapper::toDomain)

    override suspend fun getCountryCode(): Any? =
        remoteSource.isCashEnabled()

    override suspend fun getAccountSettings(): Any? =
        remoteSource.isPairAndPayEnabled()

    override suspend fun getSupportNumber(): Any? =
        remoteSource.isPreBookingEnabled()

    override suspend fun getFeatureFlags(): Any? =
        remoteSource.isGooglePayEnabled()

    override suspend fun getPartnerConfig(): Any? =
        remoteSource.isCreditCardEnabled()

    override suspend fun getApiKeys(): Any? =
        remoteSource.isLikumaCardEnabled()

    override suspend fun getTenantSettings(): Any? =
        remoteSource.getDriverJobApplicationUrl()

    override suspend fun getServiceArea(): Any? =
        remoteSource.getMinimumMetresForRefresh()

    /**
     * Both coordinates must be present: latitude 51.5 with a null longitude yields null rather
     * than a partial GeoPoint.
     */
    override suspend fun getDefaultLocationRemote(): GeoPoint? =
        remoteSource.defaultLocation().let { value ->
            val latitude = value.latitude
            val longitude = value.longitude
            if (latitude != null && longitude != null) {
                GeoPoint(latitude, longitude)
            } else {
                null
            }
        }

    /**
     * Success needs the feature enabled and a non-empty url: disabled gives "Feature not enabled"
     * even with a url, enabled with "" gives "URL is empty", and a source error passes through
     * unchanged.
     */
    override suspend fun getPartnerDeliveryUrlRemote(): Result<DomainUrlConfiguration> =
        when (val result = remoteSource.getPartnerDeliveryConfiguration()) {
            is Result.Success -> {
                val response = result.data

                // Check if the feature is enabled
                if (response.isEnabled) {
                    val url = response.url
                    // Check if the URL is not null or empty
                    if (!url.isNullOrEmpty()) {
                        Result.Success(
                            DomainUrlConfiguration(
                                url,
                                response.iconUrl
                            )
                        )
                    } else {
                        Result.Error(ApiError("URL is empty"))
                    }
                } else {
                    Result.Error(ApiError("Feature not enabled"))
                }
            }
            is Result.Error -> result
        }

    override suspend fun getCachedCurrencyCode(): Any? =
        remoteSource.isPostTripTipsEnabled()

    /**
     * Read from the local resource provider, not the remote source.
     */
    override suspend fun getUserAgent(): Any? =
        defaultSource.title

    override suspend fun getLanguageCode(): Any? =
        remoteSource.isAllowCashAsDefault()

    /**
     * The elvis falls back to the local subtitle only on null; an empty remote currency code is
     * returned as is.
     */
    override suspend fun getCurrencyCodeRemote(): String =
        remoteSource.currencyCode()
            ?: defaultSource.subtitle
}
