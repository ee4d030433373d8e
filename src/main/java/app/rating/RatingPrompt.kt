package app.rating

import app.info.ApplicationInfoRepository
import app.prefs.KeyValueStore
import app.result2.Outcome
import javax.inject.Inject

internal class RatingPrompt @Inject constructor(
    private val preferences: KeyValueStore,
    private val applicationInfoRepository: ApplicationInfoRepository,
) {
    fun showRatingPrompt(): Outcome.Success {
        preferences.putString(
            "LAST_VERSION_NAME_RATING_PROMPT_SHOWN",
            applicationInfoRepository.getInfo().versionName
        )

        return Outcome.Success
    }
}
