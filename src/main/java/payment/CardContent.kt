/*
 * Holds a provider that reads the card-processor section out of the fetched remote settings.
 */
package payment

import app.remoteconfig.RemoteSettingsProvider
import app.result2.Result
import com.belronex.core.data.model.configuration.StripeSettings

/** The app's card-processor configuration, read from the remote settings. */
class CardContent(val settingsProvider: SettingsProvider) {
    class SettingsProvider(private val remoteSettings: RemoteSettingsProvider) {
        /**
         * A failed fetch yields StripeSettings() with its defaults instead of an error, so callers
         * get settings back rather than a Result.
         */
        suspend fun getSettings(): StripeSettings = when (val result = remoteSettings.fetchRemoteSettings()) {
            is Result.Success -> result.data.stripeSettings
            is Result.Error -> StripeSettings()
        }
    }
}
