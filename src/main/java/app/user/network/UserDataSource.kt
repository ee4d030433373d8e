/*
 * Shared contract for saving, reading and clearing a user, met by both the cache and the network
 * source.
 */
package app.user.network

import app.result2.Outcome
import app.result2.Result
import com.belronex.core.data.model.user.User

interface UserDataSource {
    suspend fun saveUser(user: User, lang: String): Outcome
    suspend fun getUser(): Result<User>
    fun clear(): Outcome
}
