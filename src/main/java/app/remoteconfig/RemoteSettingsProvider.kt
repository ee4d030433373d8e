/*
 * Serves app configuration values from one remote settings snapshot, which is fetched lazily
 * through the data source and kept in memory. Every getter calls fetchRemoteSettings. That method,
 * under a mutex, either returns the cached snapshot or fetches it, and stores only a successful
 * result. Most getters read one field and fall back to a fixed default on failure, while the
 * Result-returning getters report a missing optional block as an ApiError. Failures are not
 * cached, so the next getter call retries the fetch, and callers that arrive together wait on the
 * mutex and then find the snapshot already stored.
 */
package app.remoteconfig

import errors.ApiError
import app.result2.Result
import app.result2.Result.Error
import app.result2.Result.Success
import com.belronex.core.data.model.configuration.AppRemoteSettings
import com.belronex.core.data.model.configuration.CustomerSupport
import com.belronex.core.data.model.configuration.DefaultLocation
import com.belronex.core.data.model.configuration.GoogleFleetEngineConfig
import com.belronex.core.data.model.configuration.UrlConfiguration
import com.belronex.core.data.model.configuration.toUrlConfiguration
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import remote.settings.RemoteSettingsDataSource

open class RemoteSettingsProvider(
    private val api: RemoteSettingsDataSource
): RemoteConfigurationDataSource{

    /**
     * Stays null until the first successful fetch. Nothing here resets it, so after that the same
     * snapshot is served for the provider's whole lifetime.
     */
    private var settings: AppRemoteSettings? = null
    /**
     * Guards both the read and the write of settings, so waiting callers see the value stored by
     * the first successful fetch instead of fetching again.
     */
    private val mutex = Mutex()

    /**
     * Unlike the other payment flags, a failed fetch yields true here, so cash stays allowed as
     * the default when settings are unavailable.
     */
    override suspend fun isAllowCashAsDefault(): Boolean {
        return when (val result = fetchRemoteSettings()) {
            is Success -> result.data.paymentMethodSettings.allowCashAsDefault
            is Error -> { true }
        }
    }

    override suspend fun isCreditCardEnabled(): Boolean {
        return when (val result = fetchRemoteSettings()) {
            is Success -> result.data.paymentMethodSettings.isCreditCardEnabled
            is Error -> { false }
        }
    }

    override suspend fun isGooglePayEnabled(): Boolean {
        return when (val result = fetchRemoteSettings()) {
            is Success -> result.data.paymentMethodSettings.isGooglePayEnabled
            is Error -> { false }
        }
    }

    override suspend fun isPostTripTipsEnabled(): Boolean {
        return when (val result = fetchRemoteSettings()) {
            is Success -> result.data.isPostTripTipsFeatureEnabled
            is Error -> { false }
        }
    }

    override suspend fun customerSupportConfig(): CustomerSupport? {
        return when (val result = fetchRemoteSettings()) {
            is Success -> result.data.customerSupport
            is Error -> { null }
        }
    }

    /**
     * On failure this returns a DefaultLocation built from its own constructor defaults rather
     * than null, so callers always get a value.
     */
    override suspend fun defaultLocation(): DefaultLocation {
        return when (val result = fetchRemoteSettings()) {
            is Success -> result.data.defaultLocation
            is Error -> { DefaultLocation() }
        }
    }

    /**
     * The value 3f covers two cases: a failed fetch and a snapshot whose reverseGeocodeSettings
     * block is null.
     */
    override suspend fun getMinimumMetresForRefresh(): Float {
        return when (val result = fetchRemoteSettings()) {
            is Success -> result.data.reverseGeocodeSettings?.minimumMetresForRefresh ?: 3f
            is Error -> { 3f }
        }
    }

    /**
     * The two error messages separate a failed fetch from a snapshot that has no fleet engine
     * block.
     */
    override suspend fun getGoogleFleetEngineConfig(): Result<GoogleFleetEngineConfig> {
        return when (val result = fetchRemoteSettings()) {
            is Success -> {
                result.data.googleFleetEngine?.let { Success(it) }
                    ?: Error(ApiError("Fleet engine config is empty"))
            }
            is Error -> { Error(ApiError("Can't fetch config")) }
        }
    }

    override suspend fun isDeliveryEnabled(): Boolean {
        return when (val result = fetchRemoteSettings()) {
            is Success -> result.data.deliverySettings.isEnabled
            is Error -> { false }
        }
    }

    override suspend fun isAddressViasFeatureEnabled(): Boolean {
        return when (val result = fetchRemoteSettings()) {
            is Success -> result.data.isAddressViasFeatureEnabled
            is Error -> { false }
        }
    }

    override suspend fun canSkipFlightInfo(): Boolean {
        return when (val result = fetchRemoteSettings()) {
            is Success -> result.data.airportPickupSettings.canSkip
            is Error -> { false }
        }
    }

    /**
     * When the fetch fails, the update interval falls back to 60 seconds.
     */
    override suspend fun getPassengerLocationUpdateIntervalSec(): Int = when (val result = fetchRemoteSettings()) {
        is Success -> result.data.passengerLocationUpdateIntervalSec
        is Error -> {
            60
        }
    }

    override suspend fun isPromoCodeEnabled(): Boolean {
        return when (val result = fetchRemoteSettings()) {
            is Success -> result.data.isPromoCodeEnabled
            is Error -> { false }
        }
    }

    override suspend fun isLikumaCardEnabled(): Boolean {
        return when (val result = fetchRemoteSettings()) {
            is Success -> result.data.paymentMethodSettings.isLikumaCardEnabled
            is Error -> { false }
        }
    }

    /**
     * The result is an Error when partnerDeliverySettings is null, when toUrlConfiguration yields
     * null, or when the fetch fails, and all three cases carry the same message.
     */
    override suspend fun getPartnerDeliveryConfiguration(): Result<UrlConfiguration> {
        return when (val result = fetchRemoteSettings()) {
            is Success -> {
                result.data.partnerDeliverySettings?.toUrlConfiguration()?.let { Success(it) }
                    ?: Error(ApiError("URL is empty"))
            }
            is Error -> { Error(ApiError("URL is empty")) }
        }
    }

    override suspend fun isCashEnabled(): Boolean {
        return when (val result = fetchRemoteSettings()) {
            is Success -> result.data.paymentMethodSettings.isCashEnabled
            is Error -> {
                false
            }
        }
    }

    override suspend fun isPreBookingEnabled(): Boolean {
        return when (val result = fetchRemoteSettings()) {
            is Success -> {
                result.data.isPreBookingEnabled
            }
            is Error -> {
                false
            }
        }
    }

    /**
     * A failed fetch yields an empty string rather than null.
     */
    override suspend fun countryCode(): String {
        return  when (val result = fetchRemoteSettings()) {
            is Success -> { result.data.countryCode}
            is Error -> {""}
        }
    }

    /**
     * This is derived only from the credit card flag. For example, with isCreditCardEnabled false
     * it returns true whatever isCashEnabled says, and a failed fetch gives false.
     */
    override suspend fun isCashOnly(): Boolean {
        return when (val result = fetchRemoteSettings()) {
            is Success -> { !result.data.paymentMethodSettings.isCreditCardEnabled }
            is Error -> {
                false
            }
        }
    }

    override suspend fun isPairAndPayEnabled(): Boolean {
        return when (val result = fetchRemoteSettings()) {
            is Success -> { result.data.isPairAndPayFeatureEnabled}
            is Error -> {
                false
            }
        }
    }

    /**
     * The result can be null for two reasons: the fetch failed, or the snapshot itself carries no
     * currency code.
     */
    override suspend fun currencyCode(): String? {
        return  when (val result = fetchRemoteSettings()) {
            is Success -> { result.data.currencyCode}
            is Error -> {
                null
            }
        }
    }

    override suspend fun isBusinessAccountEnabled(): Boolean {
        return  when (val result = fetchRemoteSettings()) {
            is Success -> { result.data.paymentMethodSettings.isBusinessAccountEnabled }
            is Error -> {
                false
            }
        }
    }

    /**
     * An absent URL and a failed fetch both produce the same error message.
     */
    override suspend fun getDriverJobApplicationUrl(): Result<String> {
        return  when (val result = fetchRemoteSettings()) {
            is Success -> {
                result.data.driverJobApplicationUrl?.let { Success(it) }
                    ?: Error(ApiError("URL is empty"))
            }
            is Error -> {
                Error(ApiError("URL is empty"))
            }
        }
    }

    // Settings are cached after the first successful fetch; the mutex prevents concurrent fetches.
    suspend fun fetchRemoteSettings(): Result<AppRemoteSettings> {
        // withLock releases the mutex when the block ends, including the early return below and
        // the caught-exception path.
        return mutex.withLock {
            // This is a non-local return out of the inline withLock lambda. On a cache hit it
            // skips the data source entirely.
            settings?.let { return Success(it) }
            try {
                when (val result = api.fetchRemoteSettings()) {
                    is Success -> {
                        // Only a successful result is stored. An Error leaves settings null, so
                        // the next call goes back to the data source.
                        settings = result.data
                        Success(result.data)
                    }
                    is Error -> { Error(ApiError("Failed to fetch ui settings")) }
                }
            } catch (e: Exception) {
                // An exception thrown by the data source becomes the same Error that a failed
                // result produces, so callers only ever receive a Result and fall back to their
                // defaults.
                Error(ApiError("Failed to fetch ui settings"))
            }
        }
    }
}
