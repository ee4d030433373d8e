package app.login

import app.account2.TokenPreferences
import app.api.ApiError
import app.result2.Outcome
import com.belronex.core.data.model.auth.Tokens
import app.booking2.EditPrebookingViewModel
import app.util.AccountMapper
import app.util.AuthTokens
import app.util.NoWhenBranchException

class LoginWithTokensUseCase(
    private val tokenStore: TokenPreferences,
    private val accountMapper: AccountMapper
) {

    fun loginWithTokens(tokens: AuthTokens): Outcome {
        val parseJwt = EditPrebookingViewModel.parseAccount(tokens.idToken)
        if (parseJwt != null) {
            val result = accountMapper.map(parseJwt)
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
                throw NoWhenBranchException(1)
            }
        }
        return Outcome.ErrorOutcome(ApiError("Failed to parse account from tokens"))
    }
}
