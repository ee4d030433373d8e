/*
 * Turns three profile use cases into Result-returning calls for the e-mail screen. The update and
 * the verification mail report an Outcome, which toResult maps. The two status reads both fetch
 * the profile and pass its errors through unchanged. They differ only in how a missing verified
 * flag comes back.
 */
package userdata

import app.emailverification.SendEmailVerificationUseCaseImpl
import app.result2.Outcome
import app.result2.Result
import app.updateemail.UpdateEmailUseCaseImpl
import app.userprofile2.FetchUserProfileUseCaseImpl

/** The signed-in user's e-mail address on the API server: change it, its verified state, the verification mail. */
class UserDataSource(
    private val fetchUserProfileUseCase: FetchUserProfileUseCaseImpl,
    private val updateEmailUseCase: UpdateEmailUseCaseImpl,
    private val sendEmailVerificationUseCase: SendEmailVerificationUseCaseImpl,
) {
    /**
     * A null address is sent as an empty string.
     */
    suspend fun updateEmail(email: String?): Result<Unit> = updateEmailUseCase.updateEmail(email.orEmpty()).toResult()

    /**
     * A missing verified flag counts as false here, while fetchStatus keeps it null.
     */
    suspend fun isEmailVerified(): Result<Boolean> = when (val result = fetchUserProfileUseCase.fetchUserProfile(false)) {
        is Result.Success -> Result.Success(result.data.emailVerified == true)
        is Result.Error -> result
    }

    /** The verified state, or null when the server gives none. */
    suspend fun fetchStatus(): Result<Boolean?> = when (val result = fetchUserProfileUseCase.fetchUserProfile(false)) {
        is Result.Success -> Result.Success(result.data.emailVerified)
        is Result.Error -> result
    }

    suspend fun resendEmailVerificationEmail(): Result<Unit> = sendEmailVerificationUseCase.send().toResult()

    /**
     * An empty outcome is success with Unit, and an error outcome keeps its error.
     */
    private fun Outcome.toResult(): Result<Unit> = when (this) {
        is Outcome.EmptyOutcome -> Result.Success(Unit)
        is Outcome.ErrorOutcome -> Result.Error(error)
    }
}
