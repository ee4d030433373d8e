/*
 * Fetches the user profile from the repository. On success, it saves the user to the profile store
 * and adds the user's id to the logger context, then returns the repository's result unchanged.
 */
package app.userprofile2

import app.logging.appLogger
import app.user.DomainUser as User
import app.repository.UserProfileRepository
import app.result2.Result
import profilestore.UserProfileStore

class FetchUserProfileUseCaseImpl(
    private val userProfileRepository: UserProfileRepository,
    private val userProfileStore: UserProfileStore,
) {

    suspend fun fetchUserProfile(forceRefresh: Boolean = false): Result<User> {

        // forceRefresh is passed straight through, so any caching decision belongs to the
        // repository.
        val result = userProfileRepository.getUserProfile(forceRefresh)

        when (result) {
            is Result.Success -> {
                val user = result.data
                userProfileStore.save(user)
                // Tag further log output with the signed-in user
                appLogger.updateContext { it.copy(userId = user.id) }
            }
            else -> {}
        }

        return result
    }

}
