/*
 * Logs in from a token set. It parses the account from the ID token, logs that account in through
 * the repository, and stores the tokens only after that login succeeds.
 */
package app.login

import app.account2.TokenPreferences
import errors.ApiError
import app.result2.Outcome
import app.account.Tokens
import app.account.TokenParser
import app.account.AccountRepository

class LoginWithTokensUseCase(
    private val tokenStore: TokenPreferences,
    private val accountMapper: AccountRepository
) {

    fun loginWithTokens(tokens: Tokens): Outcome {
        val parseJwt = TokenParser.parseAccount(tokens.idToken)
        // A null parse falls through to an ApiError outcome; a failed login returns its own
        // outcome and stores nothing.
        if (parseJwt != null) {
            val result = accountMapper.login(parseJwt)
            return if (result is Outcome.EmptyOutcome) {
                tokenStore.store(
                    Tokens(
                        accessToken = tokens.accessToken,
                        refreshToken = tokens.refreshToken,
                        idToken = tokens.idToken
                    )
                )
                Outcome.EmptyOutcome.EMPTY
            } else {
                result
            }
        }
        return Outcome.ErrorOutcome(ApiError("Failed to parse account from tokens"))
    }
}
