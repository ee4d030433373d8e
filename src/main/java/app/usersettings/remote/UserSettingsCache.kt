package app.usersettings.remote

import app.memory.InMemoryDataSource
import app.result2.Outcome
import app.result2.Result
import com.belronex.core.data.model.usersettings.UserSettings
import usersettingssource.UserSettingsLocalSource

/** The last user settings read from the server, in memory (the first commit's [InMemoryDataSource]). */
class UserSettingsCache : UserSettingsLocalSource {
    private val settings = InMemoryDataSource<UserSettings>()

    override fun load(): Result<UserSettings> = settings.read()

    override fun save(settings: UserSettings): Outcome = this.settings.write(settings)

    /** Forgets them: the signed-in user has gone (the account deleted), the next one's are read from the server. */
    fun clear(): Outcome = settings.clear()
}
