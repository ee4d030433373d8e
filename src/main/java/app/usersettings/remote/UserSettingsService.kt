/*
 * Retrofit endpoints for the current user's settings: read with GET and replaced with PUT at the
 * same path.
 */
package app.usersettings.remote

import com.belronex.core.data.model.usersettings.UserSettings
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

/** The API server's user-settings endpoints. */
interface UserSettingsService {
    @GET("v1/me/settings")
    suspend fun getUserSettings(): Response<UserSettings>

    /**
     * Response<Void> means only the status is used and no body is read.
     */
    @PUT("v1/me/settings")
    suspend fun saveUserSettings(@Body settings: UserSettings): Response<Void>
}
