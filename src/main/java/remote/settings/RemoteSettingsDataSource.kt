/*
 * Loads remote app settings as a Result, so callers never see the HTTP layer.
 */
package remote.settings

import app.result2.Result
import com.belronex.core.data.model.configuration.AppRemoteSettings

interface RemoteSettingsDataSource {

    suspend fun fetchRemoteSettings(): Result<AppRemoteSettings>
}
