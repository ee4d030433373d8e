/*
 * Validates an email, loads the user profile, writes the validated email into it and submits it
 * along with the default locale's language. A failed validation or fetch returns
 * ErrorOutcome(null) with no cause attached.
 */
package app.updateemail

import namevalidation.ValidatedNameSubmitter
import app.result2.Outcome
import app.result2.Result
import app.userprofile2.FetchUserProfileUseCaseImpl
import app.validation.InputValidator
import java.util.Locale

class UpdateEmailUseCaseImpl(
    private val emailValidator: InputValidator,
    private val sessionRepository: FetchUserProfileUseCaseImpl,
    private val profileRepository: ValidatedNameSubmitter,
) {
    suspend fun updateEmail(email: String): Outcome {
        // language is the language code, e.g. "en" for English (UK), not a country code.
        val userRegion = Locale.getDefault().language
        return when (val emailValidation = emailValidator.validate(email)) {
            is Result.Success -> {
                when (val userProfile = sessionRepository.fetchUserProfile(forceRefresh = false)) {
                    is Result.Success -> {
                        // also and apply both return the same instance, so the fetched profile
                        // object itself is changed and submitted; no copy is made here.
                        val updatedUser = userProfile.data.also {
                            it.apply {
                                this.email = emailValidation.data
                            }
                        }
                        // The submitter's outcome becomes this method's result.
                        profileRepository.submitUser(updatedUser, userRegion)
                    }
                    is Result.Error -> Outcome.ErrorOutcome(null)
                }
            }
            is Result.Error -> Outcome.ErrorOutcome(null)
        }
    }
}
