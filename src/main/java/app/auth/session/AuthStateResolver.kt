/*
 * Decides whether the user is logged in from stored tokens. A successful read from TokenReader
 * counts as LoggedIn only when both the refresh token and the id token are non-null. A read error,
 * or either token being null, gives LoggedOut.
 */
package app.auth.session

import app.result2.Result
import authstate.AuthState
import app.account2.TokenPreferences
import app.account.TokenReader

class AuthStateResolver(private val tokenStore: TokenPreferences) {

    fun resolveAuthState(): AuthState {
        val tokenResult = TokenReader.readTokens(tokenStore)
        return when (tokenResult) {
            is Result.Error -> AuthState.LoggedOut
            is Result.Success -> {
                val tokens = tokenResult.data
                if (tokens.refreshToken != null && tokens.idToken != null) {
                    AuthState.LoggedIn
                } else {
                    AuthState.LoggedOut
                }
            }
        }
    }
}
