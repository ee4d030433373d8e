package usersubmission

import app.repository.UserProfileRepository
import app.result2.Outcome
import app.user.DomainUser
import java.util.Locale

/** Saves the user's changed profile (names, e-mail) on the API server. */
class UserSubmitter(private val userProfileRepository: UserProfileRepository) {

    suspend fun submit(user: DomainUser, password: String?): Outcome =
        userProfileRepository.updateUserProfile(user, Locale.getDefault().language)
}
