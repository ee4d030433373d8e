/*
 * Reads user settings as a TipInput, optionally forcing a refresh, and saves them.
 */
package app.usersettings

import app.result2.Outcome
import app.result2.Result
import tip.TipInput

interface UserSettingsRepository {
    suspend fun getUserSettings(forceRefresh: Boolean): Result<TipInput>
    suspend fun saveSettings(input: TipInput): Outcome
}
