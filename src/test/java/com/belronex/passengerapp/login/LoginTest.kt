package com.belronex.passengerapp.login

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsProperties.ContentDescription
import androidx.compose.ui.semantics.SemanticsProperties.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties.Text
import androidx.test.core.app.ApplicationProvider
import app.account.TokenReader
import app.auth.session.SessionState
import app.di.BaseApplication
import app.result2.Result
import com.belronex.passengerapp.composeNodes
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.belronex.passengerapp.presentation.screens.login.LoginActivity
import net.openid.appauth.AuthorizationManagementActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import standin.server.ApiServer
import standin.signin.SignInServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.Base64

/** From the launcher with no stored tokens to the login, on the sign-in and API server stand-ins. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val app get() = ApplicationProvider.getApplicationContext<BaseApplication>()
    private lateinit var api: ApiServer
    private lateinit var signIn: SignInServer

    @Before
    fun start() {
        ShadowChoreographer.setPaused(true) // frames only when the clock moves: the progress indicator spins forever
        api = ApiServer.startForApp()
        signIn = SignInServer.startForApp().apply { addAccount("ada@example.org", "secret", "user-42") }
        // The phone's browser, which shows the sign-in page.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.packageManager).apply {
            installPackage(PackageInfo().apply {
                packageName = browser.packageName
                signatures = arrayOf(Signature("00"))
                applicationInfo = ApplicationInfo().apply { packageName = browser.packageName }
            })
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_BROWSABLE); addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("http"); addDataScheme("https")
            })
        }
    }

    @After
    fun stop() {
        ShadowChoreographer.setPaused(false)
        api.stop(); signIn.stop()
    }

    private fun <T> await(tries: Int = 1000, what: () -> T?): T {
        repeat(tries) { shadowOf(Looper.getMainLooper()).idle(); what()?.let { return it }; Thread.sleep(10) }
        throw AssertionError("timed out")
    }

    private fun openLogin(): ActivityController<LoginActivity> {
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(LoginActivity::class.java, next).setup().also {
            assertEquals("Signing you in to Passenger…", await { it.get().viewModel.errorMessage.value }) // no error on a first start
        }
    }

    /** The passenger signs in on the sign-in page that the login opened; its result goes back to the login. */
    private fun signInOnPage(login: ActivityController<LoginActivity>, username: String, password: String) {
        val started = await { shadowOf(login.get()).nextStartedActivityForResult?.takeIf { it.requestCode == 444 } }
        login.pause()
        val page = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, started.intent).setup()
        val pageUrl = await { shadowOf(page.get()).nextStartedActivity?.data }.toString()
        val connection = URL("$pageUrl&username=$username&password=$password").openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        val redirect = Uri.parse(connection.getHeaderField("Location"))
        // The browser opens the redirect: the system starts the activity the manifest declares for it, which hands it to the page.
        val open = Intent(Intent.ACTION_VIEW, redirect).addCategory(Intent.CATEGORY_BROWSABLE)
        val receiver = app.packageManager.resolveActivity(open, 0)?.activityInfo
        assertNotNull("nothing receives the redirect $redirect", receiver)
        val received = Robolectric.buildActivity(Class.forName(receiver!!.name) as Class<Activity>, open.setClassName(app, receiver.name)).create()
        page.pause().newIntent(shadowOf(received.get()).nextStartedActivity).resume()
        shadowOf(login.get()).receiveResult(started.intent, shadowOf(page.get()).resultCode, shadowOf(page.get()).resultIntent)
        login.resume()
    }

    @Test
    fun signingInStoresTheTokensAndLeavesTheLoginForTheNextDestination() {
        val login = openLogin()
        signInOnPage(login, "ada@example.org", "secret")
        val tokens = await { (TokenReader.readTokens(app.component.tokenPreferences) as? Result.Success)?.data?.takeIf { it.idToken != null } }
        val claims = Base64.getUrlDecoder().decode(tokens.idToken!!.split('.')[1]).decodeToString()
        assert(claims.contains("\"sub\":\"user-42\"")) { claims }
        assertNotNull(tokens.refreshToken)
        // where the launcher sends a signed-in passenger who has not been onboarded (needs the OnboardingActivity)
        val next = await { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className != AuthorizationManagementActivity::class.java.name } }
        assertEquals("com.belronex.passengerapp.presentation.screens.onboarding.OnboardingActivity", next.component?.className)
        // meanwhile the login shows its banner in the middle and the progress indicator in the middle of the space below it
        val nodes = await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); composeNodes(login.get()).takeIf { n -> n.any { ProgressBarRangeInfo in it.config } } }
        val (screen, logo, text, progress) = listOf(nodes[0], nodes.first { ContentDescription in it.config }, nodes.first { Text in it.config }, nodes.first { ProgressBarRangeInfo in it.config }).map { it.boundsInRoot }
        assertEquals(screen.bottom / 2, (logo.top + text.bottom) / 2, 1f)
        assertEquals((text.bottom + screen.bottom) / 2, progress.center.y, 1f)
    }

    @Test
    fun aRefusedSignInShowsTheRetryDialog() {
        signInOnPage(openLogin(), "ada@example.org", "wrong")
        val dialog = await { ShadowDialog.getLatestDialog() as AlertDialog? }
        assertEquals("Something went wrong", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString())
        assertEquals(null, TokenReader.readTokens(app.component.tokenPreferences) as? Result.Success)
    }

    @Test
    fun aCodeCheckTheSignInServiceFailsShowsTheErrorDialog() {
        val login = openLogin()
        signIn.failing["POST /token"] = 500 // its error page is no OAuth answer: read as one, it threw on an IO worker
        signInOnPage(login, "ada@example.org", "secret")
        val dialog = await { (ShadowDialog.getLatestDialog() as AlertDialog?)?.takeIf { it.isShowing } }
        assertEquals("Something went wrong", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString())
        login.pause().stop().destroy()
    }

    @Test
    fun aCodeCheckTheSignInServiceNeverAnswersShowsTheRetryDialog() {
        val login = openLogin()
        val answer = java.util.concurrent.CountDownLatch(1).also { signIn.held["POST /token"] = it }
        signInOnPage(login, "ada@example.org", "secret")
        val dialog = await(3000) { (ShadowDialog.getLatestDialog() as AlertDialog?)?.takeIf { it.isShowing } } // AppAuth's read timeout: 10 s
        assertEquals("Retry", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        answer.countDown()
        login.pause().stop().destroy()
    }

    @Test
    fun theLoginScreenShownIsTracked() {
        val analytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(app)
        val before = analytics.loggedEvents.count { it.name == "login_screen" } // one log for the whole process
        val login = openLogin()
        await { analytics.loggedEvents.count { it.name == "login_screen" }.takeIf { it > before } }
        login.pause().stop().destroy()
    }

    @Test
    fun anExpiredSessionShowsItsDialog() {
        app.component.sessionProvider.endSession(SessionState.Expired)
        openLogin()
        val dialog = await { ShadowDialog.getLatestDialog() as AlertDialog? }
        assertEquals("Your session has expired. Please sign in again.", dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
    }

    /**
     * A sign-in page left by back (AppAuth's page resumed with no redirect: the sign-in cancelled) closes the login, with no dialog.
     * The result reaches the resumed login: the cancel closes the tracked current activity from an IO worker, and Robolectric's
     * finishAffinity finishes only that one (on a phone, the task's activities below it too), so a page still tracked left the login open.
     */
    @Test
    fun aSignInPageLeftByBackClosesTheLogin() {
        val login = openLogin()
        val started = await { shadowOf(login.get()).nextStartedActivityForResult?.takeIf { it.requestCode == 444 } }
        login.pause()
        val page = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, started.intent).setup()
        await { shadowOf(page.get()).nextStartedActivity }
        page.pause().resume()
        login.resume()
        shadowOf(login.get()).receiveResult(started.intent, shadowOf(page.get()).resultCode, shadowOf(page.get()).resultIntent)
        await { login.get().isFinishing.takeIf { it } }
        assertEquals(null, ShadowDialog.getLatestDialog())
    }
}
