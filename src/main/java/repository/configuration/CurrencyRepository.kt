/*
 * Declares the suspend configuration reads a repository must offer. Most return Any?, leaving the
 * caller to cast; the typed ones are the Result-wrapped fleet engine and partner delivery lookups,
 * the nullable support Contacts and default GeoPoint, and a non-null currency code.
 */
package repository.configuration

import app.result2.Result
import domain.url.DomainUrlConfiguration
import fleetengine.FleetEngineProject
import geo.GeoPoint
import configuration.CurrencyRepository.Contacts

/**
 * ConfigurationRepositoryImpl implements this by delegating to a remote configuration source and a
 * resource provider.
 */
interface CurrencyRepository {
    suspend fun getRegionConfig(): Any?

    suspend fun getTariffConfig(): Any?

    suspend fun getBookingConfig(): Any?

    suspend fun getDispatchConfig(): Any?

    suspend fun getPaymentConfig(): Any?

    suspend fun getGoogleFleetEngineConfigRemote(): Result<FleetEngineProject>

    suspend fun getLocalConfig(): Any?

    suspend fun getDriverProfile(): Any?

    suspend fun getVehicleInfo(): Any?

    suspend fun getCostumerSupportConfigRemote(): Contacts?

    suspend fun getCountryCode(): Any?

    suspend fun getAccountSettings(): Any?

    suspend fun getSupportNumber(): Any?

    suspend fun getFeatureFlags(): Any?

    suspend fun getPartnerConfig(): Any?

    suspend fun getApiKeys(): Any?

    suspend fun getTenantSettings(): Any?

    suspend fun getServiceArea(): Any?

    suspend fun getDefaultLocationRemote(): GeoPoint?

    suspend fun getPartnerDeliveryUrlRemote(): Result<DomainUrlConfiguration>

    suspend fun getCachedCurrencyCode(): Any?

    suspend fun getUserAgent(): Any?

    suspend fun getLanguageCode(): Any?

    suspend fun getCurrencyCodeRemote(): String
}
