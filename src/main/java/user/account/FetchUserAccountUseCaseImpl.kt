package user.account

import passengers.PassengerRepository
import app.repository.UserProfileRepository as UserAccountRepository
import errors.ApiError
import account.UserAccount
import app.logging.appLogger
import app.result2.Result
import config.ConfigRepository

/**
 * Fetch user and account use case implementation.
 *
 * @constructor
 *
 * @param userAccountRepository UserAccountRepository
 * @param passengerRepository PassengerRepository
 * @param configRepository ConfigRepository
 */
class FetchUserAccountUseCaseImpl(
    private val userAccountRepository: UserAccountRepository,
    private val passengerRepository: PassengerRepository,
    private val configRepository: ConfigRepository,
) {

    //region public functions

    /**
     * Fetch user and account data
     *
     * @param refresh Boolean whether the data should be refreshed
     * @return Result<UserAccount>
     */
    suspend fun fetchUserAccount(
        refresh: Boolean,
    ): Result<UserAccount> {
        val domainUser = userAccountRepository.getUserProfile(refresh).dataOrNull
        val passenger = passengerRepository.fetchPassenger().dataOrNull

        return when {
            domainUser != null && passenger != null -> {
                // Reapply the user attributes to the config
                configRepository.applyUser(domainUser)

                // Add the user id to the log context
                appLogger.updateContext { it.copy(userId = domainUser.id) }

                Result.Success(
                    UserAccount(domainUser, passenger)
                )
            }
            else -> Result.Error(
                ApiError(
                    message = "Failed to fetch user account",
                )
            )
        }
    }
    //endregion
}
