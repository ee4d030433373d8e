/*
 * Holds a fare formatter and the user-settings repository, privately, and declares no other
 * members.
 */
package app.unitformat

import app.fare.format.FareFormatter
import app.usersettings.UserSettingsRepository

class DurationFormatter(
    private val fareFormatter: FareFormatter,
    private val userSettingsRepository: UserSettingsRepository,
)
