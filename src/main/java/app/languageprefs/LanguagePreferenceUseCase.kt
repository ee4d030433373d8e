/*
 * Both overloads first read the user profile through the repository with false as the flag. The
 * read overload returns the profile's locale, and the write overload copies the profile with the
 * new locale and hands the copy back with its language code.
 */
package app.languageprefs

import app.repository.UserProfileRepository
import app.result2.Outcome
import app.result2.Result
import java.util.Locale

/** The user's communication language: read from the user's profile, saved on the server with the profile. */
class LanguagePreferenceUseCase(private val userProfileRepository: UserProfileRepository) {

    /**
     * A profile without a locale falls back to the device default, so a success always carries a
     * Locale.
     */
    suspend fun execute(): Result<Locale> =
        when (val result = userProfileRepository.getUserProfile(false)) {
            is Result.Success -> Result.Success(result.data.locale ?: Locale.getDefault())
            is Result.Error -> result
        }

    /**
     * A failed read skips the update and becomes an error outcome. For fr_CA, the language passed
     * is "fr".
     */
    suspend fun execute(locale: Locale): Outcome =
        when (val result = userProfileRepository.getUserProfile(false)) {
            is Result.Success -> userProfileRepository.updateUserProfile(result.data.copy(locale = locale), locale.language)
            is Result.Error -> Outcome.ErrorOutcome(result.error)
        }
}
