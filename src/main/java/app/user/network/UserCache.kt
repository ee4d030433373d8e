/*
 * Holds a single user in memory: saving replaces it and ignores the language, clearing drops it,
 * and reading reports an error while nothing is stored.
 */
package app.user.network

import errors.ApiError
import app.result2.Outcome
import app.result2.Result
import com.belronex.core.data.model.user.User

class UserCache : UserDataSource {

    var user: User? = null

    override suspend fun saveUser(user: User, lang: String): Outcome {
        this.user = user
        return Outcome.EmptyOutcome.EMPTY
    }

    override suspend fun getUser(): Result<User> =
        user?.let { Result.Success(it) } ?: Result.Error(ApiError("User cache not found"))

    override fun clear(): Outcome  {
        user = null
        return Outcome.EmptyOutcome.EMPTY
    }
}
