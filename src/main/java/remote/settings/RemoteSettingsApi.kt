/*
 * Declares a suspending Retrofit GET call that returns the booking UI settings wrapped in a
 * Response.
 */
package remote.settings

import retrofit2.Response
import retrofit2.http.GET
import com.belronex.core.data.model.configuration.AppRemoteSettings

interface RemoteSettingsApi {

    @GET("/v1/booking-ui-settings")
    suspend fun getRemoteSettings(): Response<AppRemoteSettings>
}
