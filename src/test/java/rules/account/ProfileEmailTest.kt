/*
 * Runs the profile's e-mail use cases from the application's component against a local ApiServer
 * under Robolectric. signIn stores a JWT built from the given claims. Its sub claim picks the user
 * whose stored e-mail and pending verification codes the server exposes to the checks. updateEmail
 * is checked for format, trimming and the user's names. The verification mail is checked across
 * the confirm endpoint, the refreshed profile and a second send.
 */
package rules.account

import androidx.test.core.app.ApplicationProvider
import app.account.TokenReader
import app.di.BaseApplication
import app.result2.Outcome
import app.result2.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.ApiServer
import java.net.HttpURLConnection
import java.net.URL

/** The profile's e-mail: which addresses are saved, and when a verification mail is sent. */
@RunWith(RobolectricTestRunner::class)
class ProfileEmailTest {
    private val component = ApplicationProvider.getApplicationContext<BaseApplication>().component

    /**
     * Each call replaces the stored access token with one built from the claims JSON.
     */
    private fun signIn(claims: String) = component.preferences.putString(TokenReader.ACCESS_TOKEN, jwt(claims))

    @Test
    fun anAddressIsSavedTrimmedOnlyWhenItIsOneAndTheUserHasNames() = runBlocking {
        val server = ApiServer.startForApp()
        try {
            signIn("""{"sub":"user-1","email":"ada@example.org","given_name":"Ada","family_name":"King"}""")
            val update = component.updateEmailUseCase
            // An address with nothing after the @ is refused.
            assertTrue(update.updateEmail("ada.king@") is Outcome.ErrorOutcome)
            // Surrounding spaces are dropped before the address is saved.
            assertEquals(Outcome.EmptyOutcome, update.updateEmail("  ada.king@example.org "))
            assertEquals("ada.king@example.org", server.user("user-1")?.get("email")?.asString)

            // This token has no given_name or family_name claims.
            signIn("""{"sub":"user-2","email":"nameless@example.org"}""")
            assertTrue(update.updateEmail("named@example.org") is Outcome.ErrorOutcome) // the names are checked with it
            // The refused update left user-2's stored address as it was.
            assertEquals("nameless@example.org", server.user("user-2")?.get("email")?.asString)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aVerificationMailIsSentOnlyWhileTheAddressIsNotVerified() = runBlocking {
        val server = ApiServer.startForApp()
        try {
            signIn("""{"sub":"user-3","email":"grace@example.org"}""")
            val send = component.sendEmailVerificationUseCase
            assertEquals(Outcome.EmptyOutcome, send.send())
            // single() fails the test unless the first send left exactly one pending code.
            val code = server.pendingVerifications.keys.single()
            // The confirm endpoint is called directly with that code and must answer 204.
            assertEquals(204, (URL(server.baseUrl + "v1/emails/confirm?code=$code").openConnection() as HttpURLConnection).responseCode)
            assertEquals(true, (component.userProfileRepository.getUserProfile(true) as Result.Success).data.emailVerified)
            // Once the address is verified, send still returns EmptyOutcome, but no new code is
            // queued.
            assertEquals(Outcome.EmptyOutcome, send.send())
            assertTrue(server.pendingVerifications.isEmpty())
        } finally {
            server.stop()
        }
        // With the server stopped and the user cache cleared, the profile can come neither from
        // the cache nor from the server.
        component.userCache.clear()
        assertTrue(component.sendEmailVerificationUseCase.send() is Outcome.ErrorOutcome)
    }
}
