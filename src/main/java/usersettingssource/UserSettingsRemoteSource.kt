/*
 * The suspending counterpart of the local settings source, with the same two operations against
 * the server.
 */
package usersettingssource

import app.result2.Outcome
import app.result2.Result
import com.belronex.core.data.model.usersettings.UserSettings

interface UserSettingsRemoteSource {
    suspend fun fetch(): Result<UserSettings>
    suspend fun save(settings: UserSettings): Outcome
}
