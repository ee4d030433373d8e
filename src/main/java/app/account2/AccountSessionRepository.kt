/*
 * Keeps the signed-in account in memory and records each login in key-value storage. When nothing
 * is in memory, it rebuilds the account from stored tokens. login sets the field, stores the id,
 * and merges it into a stored id set. logout clears only the in-memory field.
 */
package app.account2

import app.account.Account
import app.account.AccountRepository
import app.account.TokenParser
import app.account.TokenReader
import errors.ApiError
import app.prefs.KeyValueStore
import app.result2.Outcome
import app.result2.Result

class AccountSessionRepository(
    val accountStorage: KeyValueStore,
    val tokenPreferences: TokenPreferences
) : AccountRepository {
    var currentAccount: Account? = null

    override fun login(account: Account): Outcome.EmptyOutcome {
        currentAccount = account

        val accountId = account.id
        accountStorage.putString("LOGGED_IN_USER_ID", accountId, null)

        // Adds this id to the stored set of account ids that have logged in
        when (val prevAccountIdsResult = accountStorage.getStringSet(null)) {
            is Result.Success -> {
                // The set is copied so the id can be added. Because it is a set, an id that is
                // already present is not stored twice.
                val ids = prevAccountIdsResult.data.toMutableSet()
                ids.add(accountId)
                accountStorage.putStringSet(null, ids)
            }

            is Result.Error -> Unit
        }

        return Outcome.EmptyOutcome
    }

    override fun logout(): Outcome.EmptyOutcome {
        // The stored logged-in id and the id set are left in storage.
        currentAccount = null
        return Outcome.EmptyOutcome
    }

    override fun fetchCurrentAccount(): Result<Account> {
        val account = currentAccount
        if (account != null) {
            return Result.Success(account)
        }

        // The parsed account is not saved into currentAccount, so each call after logout or
        // restart reads and parses the tokens again.
        when (val tokensResult = TokenReader.readTokens(tokenPreferences)) {
            is Result.Success -> {
                val tokens = tokensResult.data
                val parsedAccount = TokenParser.parseAccount(tokens.idToken)
                return if (parsedAccount != null) {
                    Result.Success(parsedAccount)
                } else {
                    // A token parse failure and a token read failure return the same error
                    // message.
                    Result.Error(error = ApiError("Error fetching current account"))
                }
            }

            is Result.Error -> {
                return Result.Error(error = ApiError("Error fetching current account"))
            }
        }
    }
}
