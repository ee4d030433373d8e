package app.repository

import app.result2.Outcome
import app.result2.Result
import app.user.DomainUser
import app.user.network.UserCache
import app.user.network.UserNetworkDataSource
import com.belronex.core.data.model.user.RegisterDeviceRequestBody
import com.belronex.core.data.model.user.User
import com.belronex.core.data.model.user.VerifyEmailRequestBody
import java.util.Locale

/**
 * The signed-in user's profile: read from the API server (through [UserNetworkDataSource]) and
 * kept in [UserCache] until it is changed or a refresh is asked for.
 */
class UserProfileRepository(
    private val network: UserNetworkDataSource,
    private val cache: UserCache,
) {
    /** Counts the cache's clearings: a read that one overtook answers for a profile since changed or deleted. */
    @Volatile private var clearings = 0

    suspend fun getUserProfile(forceRefresh: Boolean): Result<DomainUser> {
        if (!forceRefresh) {
            val cached = cache.getUser()
            if (cached is Result.Success) return Result.Success(cached.data.toDomainUser())
        }
        val clearingsBefore = clearings
        return when (val result = network.getUser()) {
            is Result.Success -> {
                if (clearings == clearingsBefore) cache.saveUser(result.data, "")
                Result.Success(result.data.toDomainUser())
            }
            is Result.Error -> result
        }
    }

    /** Saves the changed profile on the server; the next read fetches it anew. */
    suspend fun updateUserProfile(user: DomainUser, language: String): Outcome {
        val outcome = network.saveUser(user.toUser(), language)
        if (outcome is Outcome.EmptyOutcome) {
            clearings++
            cache.clear()
        }
        return outcome
    }

    suspend fun sendEmailVerification(language: String): Outcome =
        network.verifyUserEmail(VerifyEmailRequestBody(language))

    suspend fun registerDevice(installationId: String, pushToken: String?): Outcome =
        network.registerDevice(RegisterDeviceRequestBody(installationId, pushToken))

    suspend fun deleteUser(): Outcome {
        val outcome = network.deleteUserAccount()
        if (outcome is Outcome.EmptyOutcome) {
            clearings++
            cache.clear()
        }
        return outcome
    }
}

fun User.toDomainUser() = DomainUser(
    id = id.orEmpty(),
    firstName = firstName.orEmpty(),
    lastName = lastName.orEmpty(),
    email = email.orEmpty(),
    phone = phone.orEmpty(),
    analyticsId = analyticsId,
    emailVerified = emailVerified,
    locale = locale?.takeIf { it.isNotEmpty() }?.let { Locale.forLanguageTag(it) },
)

fun DomainUser.toUser() = User(
    id = id.ifEmpty { null },
    firstName = firstName,
    lastName = lastName,
    email = email,
    phone = phone.ifEmpty { null },
    locale = locale?.toLanguageTag(),
)
