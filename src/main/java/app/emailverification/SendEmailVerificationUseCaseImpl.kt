package app.emailverification

import app.repository.UserProfileRepository
import app.result2.Outcome
import app.result2.Result
import java.util.Locale

class SendEmailVerificationUseCaseImpl(
    private val userProfileRepository: UserProfileRepository
) {

    suspend fun send(): Outcome = run {
        val language = Locale.getDefault().language

        //is user already verified
        when (val result = userProfileRepository.getUserProfile(forceRefresh = false)) {
            is Result.Success -> {
                val alreadyVerified = result.data.emailVerified
                when(alreadyVerified) {
                    null -> {
                        // No verification state, nothing is sent
                        Outcome.EmptyOutcome
                    }
                    false -> {
                        // Proceed to send the email verification message
                        userProfileRepository.sendEmailVerification(language)
                    }
                    true -> {
                        // Already verified, do not send another message
                        Outcome.EmptyOutcome
                    }
                }
            }
            is Result.Error -> {
                Outcome.ErrorOutcome(error = null)
            }
        } ?: Outcome.EmptyOutcome
    }
}
