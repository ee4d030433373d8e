/*
 * Runs against the application's own dependency graph under Robolectric. Each test writes tokens
 * straight into component.preferences, then asks the auth state resolver or the account repository
 * what they make of them. The token keys come from TokenReader, and jwt builds id tokens with a
 * chosen payload.
 */
package rules.account

import androidx.test.core.app.ApplicationProvider
import app.account.Account
import app.account.TokenReader
import app.di.BaseApplication
import app.result2.Result
import authstate.AuthState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Base64

/** A signed token whose payload is [claims]. */
fun jwt(claims: String) = "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray()) + ".sig"

/** The session: signed in or out by the stored tokens, and the account that the id token names. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    private val component = ApplicationProvider.getApplicationContext<BaseApplication>().component

    @Test
    fun onlyARefreshAndAnIdTokenMakeTheUserSignedIn() {
        val resolver = component.authStateResolver
        component.preferences.putString(TokenReader.ACCESS_TOKEN, "access")
        component.preferences.putString(TokenReader.REFRESH_TOKEN, "refresh")
        // An access token and a refresh token without an id token are not enough to be signed in.
        assertEquals(AuthState.LoggedOut, resolver.resolveAuthState())
        component.preferences.putString(TokenReader.ID_TOKEN, jwt("""{"sub":"user-1"}"""))
        assertEquals(AuthState.LoggedIn, resolver.resolveAuthState())
        component.preferences.remove(TokenReader.ACCESS_TOKEN)
        // Removing only the access token signs the user out again, so among the states tried only
        // all three tokens together give LoggedIn.
        assertEquals(AuthState.LoggedOut, resolver.resolveAuthState())
    }

    @Test
    fun theCurrentAccountIsTheSignedInOneElseTheIdTokensSubject() {
        val accounts = component.accountRepository
        // With no tokens stored there is no account.
        assertTrue(accounts.fetchCurrentAccount() is Result.Error)

        component.preferences.putString(TokenReader.ACCESS_TOKEN, "access")
        // base64url without padding: the payload has '_' where plain base64 has '/'
        component.preferences.putString(TokenReader.ID_TOKEN, jwt("""{"sub":"ri~der?>"}"""))
        // The account id is the sub claim of the id token's payload, taken as it is.
        assertEquals(Result.Success(Account("ri~der?>")), accounts.fetchCurrentAccount())
        // A blank subject and a token with no dot-separated payload are both rejected.
        for (token in listOf(jwt("""{"sub":" "}"""), "not-a-jwt")) {
            component.preferences.putString(TokenReader.ID_TOKEN, token)
            assertTrue(token, accounts.fetchCurrentAccount() is Result.Error)
        }

        // An explicit login overrides the id token's subject and is stored under
        // LOGGED_IN_USER_ID.
        accounts.login(Account("user-2"))
        assertEquals(Result.Success(Account("user-2")), accounts.fetchCurrentAccount())
        assertEquals(Result.Success("user-2"), component.preferences.getString("LOGGED_IN_USER_ID"))
        accounts.logout()
        // The id token still stored is the unparseable one from the loop, so this shows only that
        // the logged-in account no longer answers.
        assertTrue(accounts.fetchCurrentAccount() is Result.Error)
    }
}
