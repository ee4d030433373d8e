package app.account

import app.account2.TokenPreferences
import app.result2.Result
import errors.ApiError

/** The tokens that the sign-in stored. */
data class Tokens(val accessToken: String, val refreshToken: String?, val idToken: String?)

/** Reads the stored tokens; there are none until the passenger has signed in. */
object TokenReader {
    const val ACCESS_TOKEN = "ACCESS_TOKEN"
    const val REFRESH_TOKEN = "REFRESH_TOKEN"
    const val ID_TOKEN = "ID_TOKEN"

    fun readTokens(preferences: TokenPreferences): Result<Tokens> {
        val accessToken = preferences.readString(ACCESS_TOKEN, "")
            ?: return Result.Error(ApiError("No tokens stored"))
        return Result.Success(
            Tokens(accessToken, preferences.readString(REFRESH_TOKEN, ""), preferences.readString(ID_TOKEN, ""))
        )
    }
}
