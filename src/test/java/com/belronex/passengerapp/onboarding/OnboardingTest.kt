package com.belronex.passengerapp.onboarding

import com.belronex.passengerapp.composeNodes
import com.belronex.passengerapp.dispatchSystemBars
import com.belronex.passengerapp.nodeText
import com.belronex.passengerapp.signIn
import android.app.Activity
import android.content.Intent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.account.TokenReader
import app.di.BaseApplication
import app.result2.Outcome
import app.result2.Result
import app.user.DomainUser
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.belronex.passengerapp.presentation.screens.onboarding.OnboardingActivity
import com.belronex.passengerapp.presentation.screens.onboarding.paymentmethod.OnboardingPaymentMethodFragment
import com.belronex.passengerapp.presentation.screens.payments.presentation.AddCardFlowActivity
import com.stripe.android.paymentsheet.PaymentSheet
import kotlinx.coroutines.runBlocking
import onboarding.OnboardingStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.ApiServer
import java.time.Duration

/**
 * Signed in as a user without names: the launcher opens onboarding, whose names step saves the names, then the
 * payment-method, permissions and terms steps in the coordinator's order, and the booking screen.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val app = ApplicationProvider.getApplicationContext<PassengerAppApplication>()
    private val component = (app as BaseApplication).component

    @Test
    fun aUserWithoutNamesIsOnboardedAndTheNamesAreSaved() = runBlocking {
        val server = ApiServer.startForApp()
        try {
            signIn("user-7")
            component.preferences.putString(TokenReader.REFRESH_TOKEN, "refresh")
            component.preferences.putString(TokenReader.ID_TOKEN, "id")

            Robolectric.buildActivity(LauncherActivity::class.java).setup()
            val onboarding = waitForStartedActivity()!!
            assertEquals(OnboardingActivity::class.java.name, onboarding.component!!.className)
            assertEquals(OnboardingStatus.AccountIncomplete, component.getNextOnboardingStep.getNextStep())

            // A new user (nothing stored: the payment-method step not seen), with a saved card and cash.
            server.addPaymentMethod("user-7", "card", "Visa ending 4242")
            server.addPaymentMethod("user-7", "cash")

            // The names step on screen: a blank first name keeps the step; the three fields typed are saved.
            val activity = Robolectric.buildActivity(OnboardingActivity::class.java, onboarding).setup().get()
            settle(activity) { "Continue" in texts(activity) }
            type(activity, "First name", " ")
            type(activity, "Last name", "Hopper")
            // The keyboard's action on the last name (Next, as on the first name) goes on to the email field.
            field(activity, "Last name").config[SemanticsActions.RequestFocus].action!!()
            field(activity, "Last name").config[SemanticsActions.OnImeAction].action!!()
            settle(activity) { field(activity, "Email").config.getOrNull(SemanticsProperties.Focused) == true }
            assertEquals(true, field(activity, "Email").config.getOrNull(SemanticsProperties.Focused))
            type(activity, "Email", "grace@example.org")
            assertTrue(button(activity, "Continue").config.contains(SemanticsProperties.Disabled))
            assertTrue(server.user("user-7").toString(), "Hopper" !in server.user("user-7").toString())
            assertTrue(texts(activity).toString(), "Continue" in texts(activity))

            type(activity, "First name", "Grace")
            press(activity, "Continue")
            fun logged() = com.google.firebase.analytics.FirebaseAnalytics.getInstance(app).loggedEvents.map { it.name }.let { it.drop(it.lastIndexOf("onboarding_name_shown")) }
            val booking = runCatching {
                settle(activity) { "Hopper" in server.user("user-7").toString() }
                // Then the coordinator's next steps: payment method (the saved card listed; skipped),
                // permissions (notifications, then location: each allowed), terms (accepted).
                shows(activity, "Visa ending 4242")
                shows(activity, "Cash") // named (it read "cash")
                press(activity, "Skip")
                shows(activity, "Allow notifications")
                shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
                press(activity, "Allow")
                shows(activity, "Allow location") // the step had ended here, the location never asked
                shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION) // precise, as a device grants it
                press(activity, "Allow")
                shows(activity, "Terms and conditions") // under the logo, described as TermsScreens.showLogo draws it
                assertTrue(nodes(activity).any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Logo") })
                settle(activity) { "onboarding_terms_refresh" in logged() } // logged off the main thread: a user can't tap before it
                press(activity, "Get started")
                waitForStartedActivity()?.component?.className
            }.getOrElse { it.message }
            assertEquals("Grace Hopper", server.user("user-7")!!.let { it["firstName"].asString + " " + it["lastName"].asString })
            assertEquals(OnboardingStatus.Completed, component.getNextOnboardingStep.getNextStep())
            assertTrue(booking!!, booking.contains("bookingactivity.BookingActivity"))
            // The permissions and terms steps shown are logged (the first commit's refresh, run by their onResume's onStopped).
            val logged = logged()
            assertTrue(logged.toString(), listOf("onboarding_permissions_refresh", "onboarding_terms_refresh").all { it in logged })
        } finally {
            server.stop()
        }
    }

    /** An onboarded user whose profile can't be read at the start (the server failing) goes on to booking, not back to the names step. */
    @Test
    fun anOnboardedUserWhoseProfileCantBeReadAtTheStartIsNotAskedForNames() {
        val server = ApiServer.startForApp()
        try {
            com.belronex.passengerapp.signInOnboarded("user-7f")
            com.belronex.passengerapp.processStartedAgain()
            server.failing["GET /v1/me"] = 500
            com.belronex.passengerapp.startBooking()
        } finally {
            com.belronex.passengerapp.bookingController?.pause()?.stop()?.destroy()
            server.stop()
        }
    }

    /** System back on the names step takes it off the screen (the first commit's goBack pops the onboarding's navigation). */
    @Test
    fun backOnTheNamesStepLeavesIt() = runBlocking {
        val server = ApiServer.startForApp()
        try {
            signIn("user-7b")
            Robolectric.buildActivity(LauncherActivity::class.java).setup()
            val activity = Robolectric.buildActivity(OnboardingActivity::class.java, waitForStartedActivity()).setup().get()
            shows(activity, "What is your name?")
            activity.onBackPressedDispatcher.onBackPressed()
            settle(activity) { "What is your name?" !in texts(activity) }
            assertTrue(texts(activity).toString(), "What is your name?" !in texts(activity))
        } finally {
            server.stop()
        }
    }

    /** The location step's Allow asks for approximate location with precise location: Android 12+ ignores a request for precise location alone (no dialog; targetSdk 35). */
    @Test
    fun theLocationStepAsksForApproximateWithPreciseLocation() = runBlocking {
        val server = ApiServer.startForApp()
        try {
            val activity = atTheNotificationsStep(server, "user-7l")
            shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
            press(activity, "Allow")
            shows(activity, "Allow location")
            press(activity, "Allow")
            settle(activity) { shadowOf(activity).lastRequestedPermission != null }
            assertEquals(listOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION),
                shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList())
        } finally {
            server.stop()
        }
    }

    /** On an Android 15 device the window is drawn edge-to-edge (the app targets SDK 35): the permissions step's Allow ends above the navigation bar (it lay under it). */
    @Test
    fun onAnEdgeToEdgeWindowThePermissionsStepsAllowIsAboveTheNavigationBar() = runBlocking {
        val server = ApiServer.startForApp()
        try {
            val activity = atTheNotificationsStep(server, "user-7e")
            val bar = dispatchSystemBars(activity)
            settle(activity) { false }
            val allow = button(activity, "Allow")
            com.belronex.passengerapp.assertAboveTheNavigationBar(activity, bar, "Allow", allow)
        } finally {
            server.stop()
        }
    }

    /** On an Android 15 device the window is drawn edge-to-edge (the app targets SDK 35): the names step's Continue ends above the navigation bar (it lay partly under it). */
    @Test
    fun onAnEdgeToEdgeWindowTheNamesStepsContinueIsAboveTheNavigationBar() = runBlocking {
        val server = ApiServer.startForApp()
        try {
            signIn("user-7n")
            Robolectric.buildActivity(LauncherActivity::class.java).setup()
            val activity = Robolectric.buildActivity(OnboardingActivity::class.java, waitForStartedActivity()).setup().get()
            shows(activity, "What is your name?")
            val bar = dispatchSystemBars(activity)
            settle(activity) { false }
            nodes(activity).first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 10_000f) // scrolled to its end, as the user does
            settle(activity) { false }
            val go = button(activity, "Continue")
            com.belronex.passengerapp.assertAboveTheNavigationBar(activity, bar, "Continue", go)
        } finally {
            server.stop()
        }
    }

    /** On an Android 15 device the window is drawn edge-to-edge (the app targets SDK 35): the payment-method step's title starts below the
     *  status bar (it lay partly under it, as the names step's, padded by the same OnboardingScreen), and with more methods than the screen
     *  holds its Skip, scrolled to, ends above the navigation bar (it lay partly under it). */
    @Test
    fun onAnEdgeToEdgeWindowThePaymentMethodStepsTitleAndSkipAreClearOfTheBars() = runBlocking {
        val server = ApiServer.startForApp()
        try {
            signIn("user-9e")
            component.validatedNameSubmitter.submitUser(DomainUser(firstName = "Ada", lastName = "King"), null)
            repeat(7) { server.addPaymentMethod("user-9e", "card", "Visa ending 42${10 + it}") }
            Robolectric.buildActivity(LauncherActivity::class.java).setup()
            val activity = Robolectric.buildActivity(OnboardingActivity::class.java, waitForStartedActivity()).setup().get()
            shows(activity, "Visa ending 4216")
            val bar = dispatchSystemBars(activity)
            settle(activity) { false }
            val title = nodes(activity).first { text(it) == "Payment method" }
            assertTrue("The title starts at ${title.positionInWindow.y}", title.positionInWindow.y >= bar / 2) // the status bar dispatched, half the navigation bar
            nodes(activity).first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 10_000f) // scrolled to its end, as the user does
            settle(activity) { false }
            com.belronex.passengerapp.assertAboveTheNavigationBar(activity, bar, "Skip", button(activity, "Skip"))
        } finally {
            server.stop()
        }
    }

    /** Saved methods at the payment-method step: a Likuma card has the Likuma card's icon, a registered-domain card a card's (both had the unknown card's). */
    @Test
    fun aSavedLikumaCardAndARegisteredDomainCardHaveTheirKindsIcons() = runBlocking {
        val server = ApiServer.startForApp()
        try {
            signIn("user-9k")
            component.validatedNameSubmitter.submitUser(DomainUser(firstName = "Ada", lastName = "King"), null)
            server.addPaymentMethod("user-9k", "likuma", "Likuma ending 0001")
            server.addPaymentMethod("user-9k", "registeredDomain", "Visa ending 4242")

            Robolectric.buildActivity(LauncherActivity::class.java).setup()
            val activity = Robolectric.buildActivity(OnboardingActivity::class.java, waitForStartedActivity()).setup().get()
            shows(activity, "Visa ending 4242")
            val step = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<OnboardingPaymentMethodFragment>().single()
            assertEquals(listOf(com.belronex.passengerapp.R.drawable.ic_card_lime, com.belronex.passengerapp.R.drawable.ic_payment_card),
                listOf("Likuma ending 0001", "Visa ending 4242").map { name -> step.viewModel.state.value.paymentMethods.single { it.title == name }.startIcon?.resourceId })
        } finally {
            server.stop()
        }
    }

    /** More saved cards than the step's screen holds: the last is scrolled to and picked (it lay past the screen's end). */
    @Test
    fun theLastOfManySavedCardsIsScrolledToAndPicked() = runBlocking {
        val server = ApiServer.startForApp()
        try {
            signIn("user-9m")
            component.validatedNameSubmitter.submitUser(DomainUser(firstName = "Ada", lastName = "King"), null)
            repeat(6) { server.addPaymentMethod("user-9m", "card", "Visa ending 42${10 + it}") }
            val last = server.addPaymentMethod("user-9m", "card", "Mastercard ending 5100")
            Robolectric.buildActivity(LauncherActivity::class.java).setup()
            val activity = Robolectric.buildActivity(OnboardingActivity::class.java, waitForStartedActivity()).setup().get()
            shows(activity, "Mastercard ending 5100")
            com.belronex.passengerapp.tapScrolledTo(activity.window.decorView) { text(it) == "Mastercard ending 5100" }
            shows(activity, "Allow notifications")
            assertEquals(last, (component.paymentSelectionStore.getSelectedPaymentMethodId() as Result.Success).data)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aCardAddedFromThePaymentMethodStepIsSavedOnTheServer() = runBlocking {
        val server = ApiServer.startForApp()
        try {
            signIn("user-11")
            component.validatedNameSubmitter.submitUser(DomainUser(firstName = "Ada", lastName = "King"), null)
            server.setSetting("paymentMethodSettings", mapOf("isCreditCardEnabled" to true))

            Robolectric.buildActivity(LauncherActivity::class.java).setup()
            val activity = Robolectric.buildActivity(OnboardingActivity::class.java, waitForStartedActivity()).setup().get()
            shows(activity, "Add a new card")
            press(activity, "Add a new card")
            val addCard = waitForStartedActivity()!!
            assertEquals(AddCardFlowActivity::class.java.name, addCard.component!!.className)

            PaymentSheet.succeedNextWith("Visa 4242")
            Robolectric.buildActivity(AddCardFlowActivity::class.java, addCard).setup()
            val saved = com.belronex.passengerapp.idleUntil { server.paymentMethods("user-11").takeIf { it.isNotEmpty() } } // the card's secret asked, the sheet's answer posted: seconds on a loaded machine
            assertEquals(listOf("Visa 4242"), saved.map { it["displayName"].asString })
        } finally {
            server.stop()
        }
    }

    /** A named user with a cash method, from the launcher past the payment-method step (Skip) to the notifications step. */
    private suspend fun atTheNotificationsStep(server: ApiServer, user: String): Activity {
        signIn(user)
        component.validatedNameSubmitter.submitUser(DomainUser(firstName = "Ada", lastName = "King"), null)
        server.addPaymentMethod(user, "cash")
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, waitForStartedActivity()).setup().get()
        shows(activity, "Cash")
        press(activity, "Skip")
        return activity.also { shows(it, "Allow notifications") }
    }

    /** The next activity the app starts (BookingActivity, not built yet, fails in the app's navigator). */
    private fun waitForStartedActivity(): Intent? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun settle(activity: Activity, tries: Int = 50, done: () -> Boolean) {
        repeat(tries) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** Waits for the screen to show [text], the step that the user is at (seconds on a loaded machine). */
    private fun shows(activity: Activity, text: String) {
        settle(activity, 250) { text in texts(activity) }
        assertTrue(texts(activity).toString(), text in texts(activity))
    }

    /** Types [text] into the field labelled [label], as the user does. */
    private fun type(activity: Activity, label: String, text: String) {
        field(activity, label).config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        settle(activity) { text(field(activity, label)) == text }
    }

    private fun field(activity: Activity, label: String) =
        nodes(activity).first { it.config.getOrNull(SemanticsProperties.TestTag) == "$label-outlinedTextField" }

    private fun button(activity: Activity, label: String) =
        nodes(activity).first { text(it) == label && it.config.getOrNull(SemanticsActions.OnClick) != null }

    /** Presses the button labelled [label], which the user can do only while it is enabled. */
    private fun press(activity: Activity, label: String) = button(activity, label).let {
        assertTrue("$label is disabled", !it.config.contains(SemanticsProperties.Disabled))
        it.config[SemanticsActions.OnClick].action!!()
    }

    private fun nodes(activity: Activity): List<SemanticsNode> = composeNodes(activity)

    private fun text(node: SemanticsNode): String = nodeText(node)

    private fun texts(activity: Activity): List<String> = nodes(activity).map { text(it) }.filter { it.isNotEmpty() }
}
