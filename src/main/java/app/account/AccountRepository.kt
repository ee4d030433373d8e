package app.account

import app.result2.Outcome
import app.result2.Result

/** The account signed in on this device (app.account2.AccountSessionRepository). */
interface AccountRepository {
    fun login(account: Account): Outcome
    fun logout(): Outcome
    fun fetchCurrentAccount(): Result<Account>
}
