/*
 * Checks how the login view model answers the sign-in page's result, a session that ended with a
 * deprecation notice, and tokens handed to the login use case. The view model is built with
 * callbacks that record deprecation messages and count sign-in restarts. The tests read those
 * records and the dialog event the view model last posted.
 */
package rules.rest2

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.account.TokenReader
import app.account.Tokens
import app.auth.session.SessionProvider
import app.auth.session.SessionState
import app.di.BaseApplication
import app.login.LoginWithTokensUseCase
import app.navigation3.FlowNavigator
import app.result2.Outcome
import app.result2.Result
import com.belronex.passengerapp.R
import kotlinx.coroutines.runBlocking
import login.LoginNavigator
import login.LoginViewModel
import login.handleRedirect
import net.openid.appauth.AuthorizationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rules.account.jwt
import rules.rest.idle
import rules.rest.waitFor
import ui.dialog.DefaultNetworkDialogEvent
import ui.dialog.DismissRequestAction

/** The login's answers to the sign-in page's result and to how the last session ended (LoginViewModel, RedirectCoroutine, LoginWithTokensUseCase). */
@RunWith(RobolectricTestRunner::class)
class SignInRulesTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val c = app.component
    /**
     * Each message the login's deprecation callback receives, in order.
     */
    private val deprecations = mutableListOf<String>()
    /**
     * How many times the login asked for the sign-in page to start again.
     */
    private var restarts = 0
    /**
     * Shared with the login, so a test can end a session before the login starts.
     */
    private val sessions = SessionProvider()

    /** As the composition root makes it (AppComponent.inject(LoginBaseActivity)). */
    private val login = LoginViewModel(app, c.authRepository, LoginNavigator(FlowNavigator(c.flowNavigator)) { true },
        sessions, c.trackAnalyticsEvent, { deprecations += it }, { restarts++ })

    /**
     * Runs pending work first, so a dialog posted in reply is already there.
     */
    private fun shown() = idle().let { login.pageErrorsLive.value?.content }

    @Test
    fun aLeftSignInPageStartsAgainAndAFailedConnectionOffersARetry() = runBlocking {
        // No result from the page counts as leaving it: one restart and no dialog.
        handleRedirect(login, null)
        assertEquals(1 to null, restarts to shown())

        handleRedirect(login, AuthorizationException.GeneralErrors.NETWORK_ERROR.toIntent())
        val network = shown()
        assertTrue(network is DefaultNetworkDialogEvent)
        assertEquals(R.string.error_title to R.string.retry, network!!.titleRes to network.positiveRes)
        // A failed connection offers a retry instead of restarting.
        assertEquals(1, restarts)
    }

    @Test
    fun aDeprecationNoticeIsToldAndWithNoEndedSessionTheSignInIsAskedFor() {
        sessions.endSession(SessionState.DeprecationNotice("Please update the app"))
        login.onStarted()
        // The notice is passed on, and no dialog is shown.
        assertEquals(listOf("Please update the app") to null, deprecations to shown())

        // nothing pending: the sign-in page is asked for; with no activity to open it from, the retry dialog
        login.onStarted()
        // The dialog comes asynchronously, so the test waits for it.
        assertTrue(waitFor { login.pageErrorsLive.value?.content } is DismissRequestAction)
        // The notice was consumed by the first start and isn't told again.
        assertEquals(1, deprecations.size)
    }

    @Test
    fun tokensWhoseIdTokenNamesNoAccountAreNotStored() {
        val useCase = LoginWithTokensUseCase(c.tokenPreferences, c.accountRepository)
        // The id token's payload carries only a name, so the login fails and neither the tokens
        // nor an account is stored.
        assertTrue(useCase.loginWithTokens(Tokens("access", "refresh", jwt("""{"name":"Ada"}"""))) is Outcome.ErrorOutcome)
        assertTrue(TokenReader.readTokens(c.tokenPreferences) is Result.Error)
        assertTrue(c.accountRepository.fetchCurrentAccount() is Result.Error)
    }
}
