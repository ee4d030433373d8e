package app.usersettings.remote

import app.result2.Outcome
import app.result2.Result
import com.belronex.core.data.model.usersettings.UserSettings
import usersettingssource.UserSettingsLocalSource

/** The last user settings read from the server, in memory. */
class UserSettingsCache : UserSettingsLocalSource {
    private var settings: UserSettings? = null

    override fun load(): Result<UserSettings> = settings?.let { Result.Success(it) } ?: Result.Error()

    override fun save(settings: UserSettings): Outcome {
        this.settings = settings
        return Outcome.EmptyOutcome.EMPTY
    }
}
