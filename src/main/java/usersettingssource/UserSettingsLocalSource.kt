/*
 * A synchronous local store of user settings: load returns a Result, and save returns an Outcome.
 */
package usersettingssource

import app.result2.Outcome
import app.result2.Result
import com.belronex.core.data.model.usersettings.UserSettings

interface UserSettingsLocalSource {
    fun load(): Result<UserSettings>
    fun save(settings: UserSettings): Outcome
}
