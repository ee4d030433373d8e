package remote.settings

import Bl.T_2
import Dl.f_2
import com.belronex.core.data.model.configuration.AppRemoteSettings

interface RemoteSettingsApi {

    @f_2("/v1/booking-ui-settings")
    suspend fun getRemoteSettings(): T_2<AppRemoteSettings>
}
