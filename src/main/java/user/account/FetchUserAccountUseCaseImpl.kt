package user.account

import passengers.PassengerRepository
import useraccount.UserAccountRepository
import errors.ApiError
import account.UserAccount
import app.logging.AppLogger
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
        val domainUser = userAccountRepository.fetchAccount(refresh).dataOrNull
        val passenger = passengerRepository.fetchPassenger().dataOrNull

        return when {
            domainUser != null && passenger != null -> {
                // Reapply the user attributes to the config
                configRepository.applyUser(domainUser)

                // Add the user id to the log context
                AppLogger.context(userId = domainUser.id)

                Result.Success(
                    UserAccount(domainUser, passenger)
                )
            }
            else -> Result.Error(
                ApiError(
                    msg = "Failed to fetch user account",
                )
            )
        }
    }
    //endregion
}
