/*
 * Records the current app version name under the LAST_VERSION_NAME_RATING_PROMPT_SHOWN preference
 * key and always returns Outcome.EmptyOutcome.
 */
package app.rating

import appinfo.ApplicationInfoRepository
import app.prefs.KeyValueStore
import app.result2.Outcome
import javax.inject.Inject

class RatingPrompt @Inject constructor(
    val preferences: KeyValueStore,
    val applicationInfoRepository: ApplicationInfoRepository,
) {
    fun showRatingPrompt(): Outcome.EmptyOutcome {
        preferences.putString(
            "LAST_VERSION_NAME_RATING_PROMPT_SHOWN",
            applicationInfoRepository.versionName()
        )

        return Outcome.EmptyOutcome
    }
}
