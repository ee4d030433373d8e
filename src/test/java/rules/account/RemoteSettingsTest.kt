/*
 * Drives RemoteConfigurationDataSourceImpl through Endpoint, whose answer can be swapped between
 * calls, so one provider meets failures, a throw and then a success. Each getter fetches while
 * nothing is kept, so the fetch count tells a kept result from a fetch made again. The second test
 * wraps the provider in ConfigRepository to check how a default location with a missing coordinate
 * is handled.
 */
package rules.account

import app.remoteconfig.RemoteConfigurationDataSourceImpl
import app.remoteconfig.ResourceProvider
import app.result2.Result
import com.belronex.core.data.model.configuration.AppRemoteSettings
import com.belronex.core.data.model.configuration.DefaultLocation
import com.belronex.core.data.model.configuration.PaymentMethodSettings
import config.ConfigRepository
import errors.ApiError
import geo.GeoPoint
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import remote.settings.RemoteSettingsDataSource
import repository.configuration.ConfigurationRepositoryImpl

/** The remote configuration: the server's settings fetched once and kept, and their defaults while they can't be had. */
class RemoteSettingsTest {
    /** The settings endpoint: each fetch gives [answer], counted. */
    private class Endpoint(var answer: () -> Result<AppRemoteSettings>) : RemoteSettingsDataSource {
        var fetches = 0
        /**
         * also runs before the lambda is invoked, so a fetch that throws is counted too; the first
         * test uses fetches to tell a kept result from a repeated fetch.
         */
        override suspend fun fetchRemoteSettings(): Result<AppRemoteSettings> = answer.also { fetches++ }()
    }

    /**
     * Fills the ResourceProvider argument of ConfigurationRepositoryImpl; only the default
     * location is asserted, so its values are not checked.
     */
    private val noResources = object : ResourceProvider {
        override val subtitle = ""
        override val title = Result.Success("")
    }

    @Test
    fun failedFetchesGiveDefaultsAndAreRetriedUntilOneIsKept() = runBlocking {
        val settings = AppRemoteSettings(
            paymentMethodSettings = PaymentMethodSettings(allowCashAsDefault = false, isCreditCardEnabled = true),
            passengerLocationUpdateIntervalSec = 15, currencyCode = "SEK",
        )
        val endpoint = Endpoint { Result.Error(ApiError("down")) }
        val provider = RemoteConfigurationDataSourceImpl(endpoint)
        // With every fetch failing, each getter returns its default and none of these calls
        // throws.
        assertTrue(provider.isAllowCashAsDefault())
        assertEquals(60, provider.getPassengerLocationUpdateIntervalSec())
        assertEquals(3f, provider.getMinimumMetresForRefresh())
        assertNull(provider.currencyCode())
        assertFalse(provider.isCashOnly())
        endpoint.answer = { throw IllegalStateException("bad json") }
        // A throwing fetch ends as Result.Error rather than as an exception leaving the call.
        assertTrue(provider.getGoogleFleetEngineConfig() is Result.Error)
        endpoint.answer = { Result.Success(settings) }

        // This is the first successful fetch, and its settings are kept, so the getters after it
        // read them without fetching.
        assertEquals("SEK", provider.currencyCode())
        assertFalse(provider.isAllowCashAsDefault())
        assertEquals(15, provider.getPassengerLocationUpdateIntervalSec())
        assertFalse(provider.isCashOnly()) // cards are on
        assertTrue(provider.getGoogleFleetEngineConfig() is Result.Error) // the settings name no project
        // Seven fetches: the five calls that returned defaults and the throwing one each fetched,
        // then the one success was kept and no later call fetched.
        assertEquals(7, endpoint.fetches)
    }

    @Test
    fun theDefaultLocationNeedsBothCoordinatesElseTheMapStartsInLondon() = runBlocking {
        // Each call builds a provider whose every fetch succeeds with only the given default
        // location set, and a ConfigRepository over it; the currency source answers EUR, but no
        // currency is asserted.
        fun configFor(location: DefaultLocation) = RemoteConfigurationDataSourceImpl(Endpoint { Result.Success(AppRemoteSettings(defaultLocation = location)) })
            .let { ConfigRepository(configuration.CurrencyRepository(it, ConfigurationRepositoryImpl(noResources, it), object : config.CurrencyRepository { override suspend fun fetchCurrencyCode() = "EUR" })) }
        assertEquals(GeoPoint(59.33, 18.07), configFor(DefaultLocation(59.33, 18.07)).getDefaultLocation())
        // A null longitude makes the whole location count as missing, so the fixed fallback point
        // is returned instead of a point built from the latitude alone.
        assertEquals(GeoPoint(51.5074, -0.1278), configFor(DefaultLocation(59.33, null)).getDefaultLocation())
    }
}
