/*
 * Drives the passenger profile screen end to end under Robolectric against an in-process API
 * server. Most tests put an access token built from JSON claims into preferences, navigate to the
 * profile through the app's flow navigator, build the activity that was started, and then read and
 * act on the Compose semantics tree. The helpers share one loop shape: pump a bounded batch of
 * main-looper tasks, check the screen or a dialog, sleep 20 ms, and give up after a fixed count,
 * so that server answers arriving asynchronously land between checks. nodes, label and clickable
 * turn the tree into text labels and tap targets, and awaitText, click, type and field build on
 * them. Server state is checked through its user records, pending verifications, held answers and
 * failure table, and every test stops the server in finally.
 */
package com.belronex.passengerapp

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.account.TokenReader
import app.di.BaseApplication
import app.flows.OnboardingDestinations
import app.user.DomainUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.ApiServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64

/** The profile, opened as the side menu's profile entry opens it, on the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * Builds a three-part token: a fixed first segment, the claims in URL-safe Base64 without
     * padding, and a literal signature, so only the middle part varies between users. For example,
     * the 16 bytes of {"sub":"user-9"} are five full 3-byte groups (20 characters) plus one byte
     * (2 characters), which gives 22 characters between the dots.
     */
    private fun token(claims: String) =
        "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray()) + ".sig"

    /**
     * Checks that the profile shows the server's user, that an edited email is saved on the
     * server, that the verification resend targets the new address, and that an address another
     * user holds is refused and leaves the stored one unchanged.
     */
    @Test
    fun theProfileShowsTheServersUserAndAChangedEmailIsSavedUnlessInUse() {
        val server = ApiServer.startForApp()
        // The finally stops the server even when an assertion fails, so the next test starts its
        // own.
        try {
            // Another passenger already has grace@example.org.
            (URL(server.baseUrl + "v1/me").openConnection() as HttpURLConnection).run {
                setRequestProperty("Authorization", "Bearer " + token("""{"sub":"user-7","email":"grace@example.org"}"""))
                assertEquals(200, responseCode)
            }
            // The Robolectric application is cast to BaseApplication so that its component gives
            // the preferences, the navigator and the API client.
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            // The token is stored before navigation, so the profile's first read already carries
            // user-42's claims.
            app.component.preferences.putString(
                TokenReader.ACCESS_TOKEN,
                token("""{"sub":"user-42","email":"ada@example.org","given_name":"Ada","family_name":"Lovelace"}"""),
            )
            // navigate starts an activity on the application instead of returning one; Robolectric
            // records the intent, and nextStartedActivity takes it off that record.
            app.component.flowNavigator.navigate(OnboardingDestinations.PROFILE, null)
            val intent = shadowOf(app).nextStartedActivity
            // The activity class is loaded by the name in the intent, and setup() takes it through
            // create, start and resume; the cast is unchecked because Class.forName returns
            // Class<*>.
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

            // awaitText returns the label snapshot in which the address appeared, so the full name
            // is checked against that same snapshot.
            val profile = awaitText(activity, "ada@example.org")
            assertTrue(profile.toString(), "Ada Lovelace" in profile)
            // The address is not verified yet: its icon says so.
            assertTrue(nodes(activity).any { app.getString(R.string.profile_email_not_verified) in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() })

            // click taps the nearest clickable ancestor of the first node whose label contains the
            // address, which opens its edit form.
            click(activity, "ada@example.org")
            awaitText(activity, "Save") { field(activity) == "ada@example.org" } // the form has read the address (its load would undo typing)
            // type replaces the whole field through SetText rather than appending, so the new
            // address stands alone.
            type(activity, "ada.lovelace@example.org")
            click(activity, "Save")
            awaitText(activity, "ada.lovelace@example.org") { "Save" !in it && field(activity) == null } // the form closed, not its Save loading
            // Checks the server's stored record and not only the screen, so a change shown but
            // never sent would fail here.
            assertEquals("ada.lovelace@example.org", server.user("user-42")?.get("email")?.asString)

            // The new address is not verified yet: the verification mail is sent again, to it, and the form stays open saying it was sent.
            clickUntil(activity, "ada.lovelace@example.org", app.getString(R.string.passenger_verification_1))
            click(activity, app.getString(R.string.passenger_email_verification_resend_email))
            awaitText(activity, app.getString(R.string.passenger_email_verification_resend_email_alert_title)) { "Save" in it }
            // pendingVerifications maps codes to user and address pairs; a single entry for the
            // new address shows that exactly one resend reached the server.
            assertEquals(listOf("user-42" to "ada.lovelace@example.org"), server.pendingVerifications.values.toList())
            (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed() // the form closed by back: the profile shows again
            awaitText(activity, "ada.lovelace@example.org") { "Save" !in it && field(activity) == null }

            // Save among the labels is what marks the form as open again.
            clickUntil(activity, "ada.lovelace@example.org", "Save")
            awaitText(activity, "Save") { field(activity) == "ada.lovelace@example.org" }
            // An address with nothing after its last dot part; the form disables Save for it, as
            // the assertion below shows, before the server is ever asked.
            type(activity, "grace@example")
            // Save's text node may not hold the click action itself, so clickable climbs to the
            // node that does, and Disabled is read from that node's config.
            assertTrue(SemanticsProperties.Disabled in clickable(nodes(activity).first { label(it) == "Save" })!!.config)
            type(activity, "grace@example.org")
            click(activity, "Save")
            // The in-use message together with the unchanged server record shows that the server
            // refused the change and that nothing was applied.
            awaitText(activity, app.getString(R.string.passenger_my_account_modify_email_specific_error_email_in_use))
            assertEquals("ada.lovelace@example.org", server.user("user-42")?.get("email")?.asString)
        } finally {
            server.stop()
        }
    }

    /** An address verified while the profile shows: its form says it is verified, and changed to one in use it says so (the message was drawn only for an address not verified yet). */
    @Test
    fun aVerifiedAddressChangedToOneInUseSaysSo() {
        val server = ApiServer.startForApp()
        try {
            // A local helper that sends one request signed with a token built from the given
            // claims and returns only the HTTP status.
            fun asUser(claims: String, path: String, method: String = "GET") = (URL(server.baseUrl + path).openConnection() as HttpURLConnection).run {
                requestMethod = method
                setRequestProperty("Authorization", "Bearer " + token(claims))
                responseCode
            }
            asUser("""{"sub":"user-7","email":"grace@example.org"}""", "v1/me")
            val ada = """{"sub":"user-43","email":"ada@example.org","given_name":"Ada","family_name":"Lovelace"}"""
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, token(ada))
            app.component.flowNavigator.navigate(OnboardingDestinations.PROFILE, null)
            val intent = shadowOf(app).nextStartedActivity
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

            awaitText(activity, "ada@example.org")
            // The verification is started as user-43 behind the open screen's back; it answers 204
            // and leaves one pending code.
            assertEquals(204, asUser(ada, "v1/emails/verify", "POST"))
            // keys.single() fails unless exactly one code is pending, and that code is confirmed
            // as the same user.
            assertEquals(204, asUser(ada, "v1/emails/confirm?code=" + server.pendingVerifications.keys.single()))
            click(activity, "ada@example.org")
            // The form opened after the confirmation must show the verified text, so the screen
            // has to reflect a verification it did not make itself.
            awaitText(activity, app.getString(R.string.passenger_email_validation_success)) { field(activity) == "ada@example.org" }
            type(activity, "grace@example.org")
            click(activity, "Save")
            awaitText(activity, app.getString(R.string.passenger_my_account_modify_email_specific_error_email_in_use))
        } finally {
            server.stop()
        }
    }

    /**
     * Checks that Delete asks first, that confirming removes the user on the server and starts the
     * login screen, and that exactly one account_delete_selected analytics event is logged.
     */
    @Test
    fun deletingTheAccountRemovesTheUserOnTheServerAndLeavesForLogin() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, token("""{"sub":"user-9","email":"mary@example.org"}"""))
            app.component.flowNavigator.navigate(OnboardingDestinations.PROFILE, null)
            val intent = shadowOf(app).nextStartedActivity
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            awaitText(activity, "mary@example.org")
            assertTrue(server.user("user-9") != null)

            // A lambda, so each call counts the logged events again; comparing before and after
            // tolerates events left by earlier work.
            val selected = { com.google.firebase.analytics.FirebaseAnalytics.getInstance(app).loggedEvents.count { it.name == "account_delete_selected" } }
            val before = selected()
            click(activity, app.getString(R.string.delete_button_label))
            confirmDeletion { assertTrue(server.user("user-9") != null) } // asked first: nothing deleted yet
            var started: android.content.Intent? = null
            // Polls up to 200 rounds, each a pump and then 20 ms of sleep, for the next started
            // activity, because the deletion's answer arrives asynchronously and one pump is not
            // enough.
            for (i in 0 until 200) { pump(); started = shadowOf(app).nextStartedActivity; if (started != null) break; Thread.sleep(20) }
            assertEquals(null, server.user("user-9"))
            // The class name is compared as a string, so the test does not depend on the login
            // activity's type.
            assertEquals("com.belronex.passengerapp.presentation.screens.login.LoginActivity", started?.component?.className)
            assertEquals(before + 1, selected())
        } finally {
            server.stop()
        }
    }

    /** The account deleted with a booking not yet placed, and another user signed in: their booking screen doesn't show it. */
    @Test
    fun afterTheAccountIsDeletedTheNextUserSeesNoneOfTheFirstUsersBooking() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            // user-12 is signed in and onboarded through this package's helper instead of through
            // the profile's token.
            com.belronex.passengerapp.signInOnboarded("user-12")
            // The booking is saved straight into the repository, so it exists on the device
            // without being placed.
            app.component.bookingRepository.save(booking.BookingDetails(
                pickup = com.belronex.core.domain.model.address.DomainAddress(description = "Central Station, Portside", coordinates = geo.GeoPoint(51.5080, -0.1250)),
                destination = com.belronex.core.domain.model.address.DomainAddress(description = "North Gate", coordinates = geo.GeoPoint(51.5100, -0.1200))))
            // Deleting through the profile is what must clear that saved booking before the next
            // user signs in.
            deleteAccount(app)

            com.belronex.passengerapp.signInOnboarded("user-13")
            val next = com.belronex.passengerapp.startBooking()
            // Texts from both the bottom sheet and the banner are gathered, so the first user's
            // addresses are looked for in both places the booking screen writes.
            val shown = com.belronex.passengerapp.settledTexts { com.belronex.passengerapp.bookingSheetNodes(next) } +
                com.belronex.passengerapp.settledTexts { com.belronex.passengerapp.composeNodes(next.binding.composeBanner) }
            // Matching on parts of the descriptions also catches them inside longer labels.
            assertTrue(shown.toString(), shown.none { "Central Station" in it || "North Gate" in it })
        } finally {
            // The package's booking controller, if set, is paused, stopped and destroyed, and the
            // looper is idled, so its screen does not outlive this test.
            com.belronex.passengerapp.bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** The account deleted while the profile's read is on its way, and a new user signed in: their onboarding asks for their names and a payment method, the first user's not theirs. */
    @Test
    fun afterTheAccountIsDeletedTheNextUsersOnboardingAsksForTheirPaymentMethod() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            com.belronex.passengerapp.signInOnboarded("user-14") // its card chosen
            // A one-count latch: once it is set as the held answer for GET /v1/me, that answer
            // waits until countDown.
            val read = java.util.concurrent.CountDownLatch(1)
            // The hook runs after the profile's first reads have settled; pausing and resuming
            // makes it read again, and that read is the one the latch holds.
            deleteAccount(app) { profile -> server.heldAnswers["GET /v1/me"] = read; profile.pause().resume() } // read again on its return
            read.countDown() // its answer, the deleted user's, comes in after the deletion
            // Waiting for the client's calls and then pumping lets the late answer reach the app
            // before the next user signs in.
            afterTheAppsRequests(app)
            pump()

            com.belronex.passengerapp.signIn("user-15")
            // getNextStep is a suspend function, hence runBlocking; AccountIncomplete for user-15
            // shows that the late answer for user-14 did not become the new user's profile.
            kotlinx.coroutines.runBlocking {
                assertEquals(onboarding.OnboardingStatus.AccountIncomplete, app.component.getNextOnboardingStep.getNextStep()) // not the first user's kept profile
                // With names submitted the step becomes BookingIncomplete, which asks user-15 for
                // a payment method instead of reusing user-14's card.
                app.component.validatedNameSubmitter.submitUser(DomainUser(firstName = "Mary", lastName = "Shelley"), null)
                assertEquals(onboarding.OnboardingStatus.BookingIncomplete, app.component.getNextOnboardingStep.getNextStep())
            }
        } finally {
            server.stop()
        }
    }

    /** Deletes the signed-in account on its profile, as the user does: then the login. */
    private fun deleteAccount(app: BaseApplication, shown: (org.robolectric.android.controller.ActivityController<Activity>) -> Unit = {}) {
        app.component.flowNavigator.navigate(OnboardingDestinations.PROFILE, null)
        val intent = shadowOf(app).nextStartedActivity
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        val activity = controller.get()
        // Waits for Delete and for no running call on the client, so every profile read has
        // answered before the hook runs and Delete is tapped.
        awaitText(activity, app.getString(R.string.delete_button_label)) { app.component.apiClient.okHttpClient.dispatcher.runningCallsCount() == 0 }
        pump() // the profile's reads answered and kept: one kept after the deletion's clearing kept the deleted user
        // The hook gets the controller, so a caller can drive the activity's lifecycle at this
        // point, before Delete is pressed.
        shown(controller)
        click(activity, app.getString(R.string.delete_button_label))
        confirmDeletion()
        var started: android.content.Intent? = null
        // Allows up to 500 rounds, about 10 s of sleep alone, for the login screen to be started.
        for (i in 0 until 500) { pump(); started = shadowOf(app).nextStartedActivity; if (started != null) break; Thread.sleep(20) }
        assertEquals("com.belronex.passengerapp.presentation.screens.login.LoginActivity", started?.component?.className)
    }

    /**
     * Checks that a deletion which cannot connect shows the error dialog instead of leaving
     * silently.
     */
    @Test
    fun aDeletionThatCantReachTheServerSaysSo() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, token("""{"sub":"user-10","email":"joan@example.org"}"""))
            app.component.flowNavigator.navigate(OnboardingDestinations.PROFILE, null)
            val intent = shadowOf(app).nextStartedActivity
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            awaitText(activity, "joan@example.org")
            // Stopped only after the profile has loaded, so only the deletion's request fails to
            // connect; the finally calls stop a second time.
            server.stop()

            click(activity, app.getString(R.string.delete_button_label))
            confirmDeletion()
            var dialog: android.app.Dialog? = null
            for (i in 0 until 200) { pump(); dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }; if (dialog != null) break; Thread.sleep(20) }
            // Walks the dialog's view tree level by level: each step maps the current views to
            // their children and ends on an empty level, and then all levels are flattened and the
            // TextView texts kept. A decor view with one child holding two TextViews gives the
            // levels [decor], [child] and [tv1, tv2], and so those two texts.
            val texts = generateSequence(listOf(dialog!!.window!!.decorView)) { views -> views.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null } }
                .flatten().mapNotNull { (it as? android.widget.TextView)?.text?.toString() }.toList()
            assertTrue(texts.toString(), app.getString(R.string.error_title) in texts)
        } finally {
            server.stop()
        }
    }

    /**
     * Checks that a deletion the server answers with 500 shows a dialog titled with the error
     * title.
     */
    @Test
    fun aDeletionTheServerRefusesSaysSo() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, token("""{"sub":"user-11","email":"joan@example.org"}"""))
            app.component.flowNavigator.navigate(OnboardingDestinations.PROFILE, null)
            val intent = shadowOf(app).nextStartedActivity
            val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
            val activity = controller.get()
            awaitText(activity, "joan@example.org")
            // Set after the profile has loaded, so only the deletion is refused; failing maps a
            // method and path to the status the server answers.
            server.failing["DELETE /v1/me"] = 500

            click(activity, app.getString(R.string.delete_button_label))
            confirmDeletion()
            var dialog: android.app.Dialog? = null
            for (i in 0 until 600) { pump(); dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }; if (dialog != null) break; Thread.sleep(20) }
            // Reads AppCompat's alert title view; a dialog without it yields null, and the
            // assertion then fails.
            val title = dialog!!.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()
            assertEquals(app.getString(R.string.error_title), title)
            // The activity is torn down inside the try, so it ends before the server stops.
            controller.pause().stop().destroy()
        } finally {
            server.stop()
        }
    }

    /**
     * Checks the names edit, its rule against a blank last name, the language choice, and a name
     * change made elsewhere while the profile is stopped.
     */
    @Test
    fun changedNamesAreSavedOnTheServerAndShown() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(
                TokenReader.ACCESS_TOKEN,
                token("""{"sub":"user-5","email":"ada@example.org","given_name":"Ada","family_name":"Lovelace"}"""),
            )
            app.component.flowNavigator.navigate(OnboardingDestinations.PROFILE, null)
            val intent = shadowOf(app).nextStartedActivity
            val profile = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
            val activity = profile.get()

            // The first label holding the full name is passed back to click as its own text.
            click(activity, awaitText(activity, "Ada Lovelace").first { "Ada Lovelace" in it })
            awaitText(activity, "Lovelace") { "Save" in it }
            type(activity, "Augusta", 0)
            type(activity, " ", 1) // a blank last name isn't saved
            // With a blank last name Save must be disabled; the next type replaces that blank.
            assertTrue(SemanticsProperties.Disabled in clickable(nodes(activity).first { label(it) == "Save" })!!.config)
            type(activity, "King", 1)
            answeredWhileAway(server, "PUT /v2/me", profile) { click(activity, "Save") } // saved while the app is away: the profile on its return
            awaitText(activity, "Augusta King") { "Save" !in it }
            // Both names are read back from the server's record for user-5.
            assertEquals("Augusta", server.user("user-5")?.get("firstName")?.asString)
            assertEquals("King", server.user("user-5")?.get("lastName")?.asString)

            // The communication language: the saved names brought the app's language; another is chosen and saved.
            click(activity, "English")
            // An exact match picks the language item itself and not a label that merely contains
            // the word.
            click(activity, awaitText(activity, "Français").first { it == "Français" })
            click(activity, "Save")
            awaitText(activity, "Français") { "Save" !in it && "English" !in it } // the sheet closed, not its Save loading
            // The server stores the language as its code, not as its shown name.
            assertEquals("fr", server.user("user-5")?.get("locale")?.asString)

            // Left for another screen while the name is changed elsewhere: back, the profile shows it (UserProfileFragment.onResume).
            profile.pause().stop()
            // The names change through the component while the screen is stopped, not through the
            // screen, so the resumed screen has to fetch them to show them.
            kotlinx.coroutines.runBlocking { app.component.validatedNameSubmitter.submitUser(DomainUser(firstName = "Grace", lastName = "Hopper"), null) }
            // From stopped the controller must go through restart, start and resume in that order.
            profile.restart().start().resume()
            awaitText(activity, "Grace Hopper")
        } finally {
            server.stop()
        }
    }

    /** The profile read again on its return, its answer slow, while the names are changed: the changed names stay, not the slower read's earlier ones. */
    @Test
    fun namesChangedWhileAnEarlierReadIsOnItsWayStayShown() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, token("""{"sub":"user-5s","given_name":"Ada","family_name":"Lovelace"}"""))
            app.component.flowNavigator.navigate(OnboardingDestinations.PROFILE, null)
            val intent = shadowOf(app).nextStartedActivity
            val profile = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
            val activity = profile.get()
            // Also waits for no running call, so the first read is finished before the next one is
            // held.
            awaitText(activity, "Ada Lovelace") { app.component.apiClient.okHttpClient.dispatcher.runningCallsCount() == 0 }
            // Set as the held answer below; its reached latch tells when the held read has got to
            // the server.
            val read = ReachedLatch()
            server.heldAnswers["GET /v1/me"] = read
            profile.pause().resume() // read again on its return: its answer, the names before the change, on its way
            // Bounded at 10 s; false means the read never arrived, and the test fails.
            assertTrue(read.reached.await(10, java.util.concurrent.TimeUnit.SECONDS))
            // Cleared so that the save's requests answer at once; the read already held waits for
            // countDown.
            server.heldAnswers.clear()

            click(activity, "Ada Lovelace")
            awaitText(activity, "Lovelace") { "Save" in it }
            type(activity, "Augusta", 0)
            type(activity, "King", 1)
            click(activity, "Save")
            awaitText(activity, "Augusta King") { "Save" !in it }
            read.countDown() // the earlier read's answer comes in last
            afterTheAppsRequests(app)
            // Delete showing means the profile is back; the saved names must be shown and the
            // earlier ones must be nowhere.
            val texts = awaitText(activity, "Delete")
            assertTrue(texts.toString(), texts.any { "Augusta King" in it } && texts.none { "Ada Lovelace" in it })
        } finally {
            server.stop()
        }
    }

    /** The profile of [user], whose language on the server is English, opened from the menu. */
    private fun profileInEnglish(server: ApiServer, user: String): org.robolectric.android.controller.ActivityController<Activity> {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        // The token carries no names, only the user and an email.
        val token = token("""{"sub":"$user","email":"ada@example.org"}""")
        (URL(server.baseUrl + "v2/me").openConnection() as HttpURLConnection).run {
            // The locale is set as that user with a JSON PUT before the app reads the profile, and
            // the server must answer 204.
            requestMethod = "PUT"; doOutput = true
            setRequestProperty("Authorization", "Bearer $token"); setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"locale":"en"}""".toByteArray()) }
            assertEquals(204, responseCode)
        }
        app.component.preferences.putString(TokenReader.ACCESS_TOKEN, token)
        app.component.flowNavigator.navigate(OnboardingDestinations.PROFILE, null)
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
    }

    /** A communication language that the server refuses to save: the error dialog, and Save can be pressed again; saved, the list opened again marks it. */
    @Test
    fun aLanguageThatCantBeSavedSaysSoAndCanBeSavedAgain() {
        val server = ApiServer.startForApp()
        try {
            val activity = profileInEnglish(server, "user-5l").get()
            // Tapping the current language opens the list; the exact match skips other labels that
            // contain it.
            click(activity, awaitText(activity, "English").first { it == "English" })
            click(activity, awaitText(activity, "Français").first { it == "Français" })
            // Set only after the choice, so only the Save is refused.
            server.failing["PUT /v2/me"] = 500
            click(activity, "Save")
            // Up to 200 rounds for the error dialog to show; the assertion after it fails if none
            // did.
            for (i in 0 until 200) { pump(); if (org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true) break; Thread.sleep(20) }
            assertEquals(true, org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing)
            org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()

            // Cleared so that the second Save is answered normally.
            server.failing.clear()
            awaitText(activity, "Save") // no longer loading
            click(activity, "Save")
            awaitText(activity, "Français") { "Save" !in it && "English" !in it } // the sheet closed, not its Save loading
            assertEquals("fr", server.user("user-5l")?.get("locale")?.asString)
            click(activity, "Français")
            // The lambda looks for exactly one FenvoLiaFragment among the children of the
            // activity's fragments and yields its view model's language list, or null when there
            // is none, more than one, or no value yet.
            val languages = idleUntil { (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<com.belronex.passengerapp.presentation.screens.profile.presentation.fenvolia.FenvoLiaFragment>().singleOrNull()?.getViewModel()?.languagesLiveData?.value }
            // Only the saved language may be marked.
            assertEquals(listOf("Français"), languages.filter { it.isSelected }.map { it.text })
        } finally {
            server.stop()
        }
    }

    /** The third language chosen, then the device turned: that language is still the one marked (the list marked English again while Save saved the chosen one). */
    @Test
    fun aLanguageChosenBeforeATurnIsStillTheOneMarked() {
        val server = ApiServer.startForApp()
        try {
            val profile = profileInEnglish(server, "user-5r")
            click(profile.get(), awaitText(profile.get(), "English").first { it == "English" })
            click(profile.get(), awaitText(profile.get(), "Suomi").first { it == "Suomi" })
            // recreate builds a new activity instance, so profile.get() is read again afterwards
            // instead of being kept in a variable.
            profile.recreate()
            awaitText(profile.get(), "Suomi")
            val languages = (profile.get() as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<com.belronex.passengerapp.presentation.screens.profile.presentation.fenvolia.FenvoLiaFragment>().single().getViewModel()
            // Exactly one marked item, and it must be the chosen language.
            assertEquals(listOf("Suomi"), languages.languagesLiveData.value!!.filter { it.isSelected }.map { it.text })
        } finally {
            server.stop()
        }
    }

    /** The name tapped twice before its screen opened (a quick double tap): one names screen, so back is on the profile (it showed the names again). */
    @Test
    fun theNameTappedTwiceOpensOneNamesScreen() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, token("""{"sub":"user-5d","given_name":"Ada","family_name":"Lovelace"}"""))
            app.component.flowNavigator.navigate(OnboardingDestinations.PROFILE, null)
            val intent = shadowOf(app).nextStartedActivity
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            awaitText(activity, "Ada Lovelace")
            // The click action is taken out and called twice directly, both before any pump, so
            // the second call comes before the names screen could open.
            val name = clickable(nodes(activity).first { label(it) == "Ada Lovelace" })!!.config[SemanticsActions.OnClick].action!!
            name(); name()
            // One back press must leave the names screen; a second copy would still show Save.
            awaitText(activity, "Save")
            (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            awaitText(activity, "Delete") { "Save" !in it }
        } finally {
            server.stop()
        }
    }

    /** On an Android 15 device the window is drawn edge-to-edge (the app targets SDK 35): the profile's toolbar is below the status bar, its Done and Delete above the navigation bar (each lay partly under them). */
    @Test
    fun onAnEdgeToEdgeWindowTheProfileKeepsClearOfTheBars() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, token("""{"sub":"user-5e","email":"ada@example.org","given_name":"Ada","family_name":"Lovelace"}"""))
            app.component.flowNavigator.navigate(OnboardingDestinations.PROFILE, null)
            val intent = shadowOf(app).nextStartedActivity
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            awaitText(activity, "Delete")
            // The size this helper returns is the bar size that the bounds below are checked
            // against.
            val bar = dispatchSystemBars(activity)
            pump()
            // Scrolling by 10,000 px goes past any length the list has, leaving it at its end.
            nodes(activity).first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 10_000f) // scrolled to its end, as the user does
            pump()
            // The first clickable node in tree order is taken to be the toolbar's back button.
            val back = nodes(activity).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            // For Done and Delete the bottom edge is the clickable node's y in the window plus its
            // height; y 2000 and height 120 give 2120, which must not exceed the window height
            // minus bar.
            val ends = listOf("Done", "Delete").map { text -> clickable(nodes(activity).first { label(it) == text })!!.let { it.positionInWindow.y + it.size.height } }
            // The toolbar only has to start at half the bar size, while the bottoms have to clear
            // the whole bar.
            assertTrue("back at ${back.positionInWindow.y}, Done and Delete end at $ends", back.positionInWindow.y >= bar / 2 &&
                ends.all { it <= activity.window.decorView.height - bar })
        } finally {
            server.stop()
        }
    }

    /** The question Delete asks before the account is deleted: [whileAsked] runs while it shows, then its Delete is pressed. */
    private fun confirmDeletion(whileAsked: () -> Unit = {}) {
        var dialog: androidx.appcompat.app.AlertDialog? = null
        // Accepts only a showing AppCompat AlertDialog, for up to 600 rounds.
        for (i in 0 until 600) { pump(); dialog = (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf { it.isShowing }; if (dialog != null) break; Thread.sleep(20) }
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        // The title check makes sure the dialog is the deletion question and not some other
        // dialog.
        assertEquals(app.getString(R.string.delete_account_title), dialog!!.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString())
        whileAsked()
        // Presses the positive button, then pumps so the press's work starts.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        pump()
    }

    /** Waits until no request of the app's client is running, and a little more for what their answers start. */
    private fun afterTheAppsRequests(app: BaseApplication) {
        // runningCallsCount sees only calls in flight, not work begun after an answer returns,
        // hence the fixed 200 ms after the loop.
        for (i in 0 until 200) { if (app.component.apiClient.okHttpClient.dispatcher.runningCallsCount() == 0) break; Thread.sleep(20) }
        Thread.sleep(200)
    }

    /** Runs the main thread's due tasks, a bounded number (a running animation asks for frames without end). */
    private fun pump() = repeat(100) { shadowOf(Looper.getMainLooper()).runOneTask() }

    private fun awaitText(activity: Activity, text: String, also: (List<String>) -> Boolean = { true }): List<String> {
        // Up to 200 rounds of pump and 20 ms of sleep, about 4 s plus pump time.
        repeat(200) {
            pump()
            val texts = nodes(activity).mapNotNull { label(it) }
            // text only has to be part of some label, while also sees the whole list, so a caller
            // can require another text to be absent as well.
            if (texts.any { text in it } && also(texts)) return texts
            Thread.sleep(20)
        }
        // The failure message lists every label on screen, to show what was there instead.
        throw AssertionError("no '$text' on screen: " + nodes(activity).mapNotNull { label(it) })
    }

    private fun click(activity: Activity, text: String) {
        // first throws NoSuchElementException when no label containing the text sits under a
        // clickable node.
        val node = nodes(activity).first { label(it)?.contains(text) == true && clickable(it) != null }
        // Invokes the semantics action directly instead of sending a touch event.
        clickable(node)!!.config[SemanticsActions.OnClick].action!!.invoke()
        pump()
    }

    /** Taps [text] until [expected] shows: a tap while the profile still settles after a save can be lost (seen on a loaded machine). */
    private fun clickUntil(activity: Activity, text: String, expected: String) {
        // Two tries that each allow awaitText's full wait and swallow its timeout, then a third
        // whose failure propagates as the test's error.
        repeat(2) { click(activity, text); if (runCatching { awaitText(activity, expected) }.isSuccess) return }
        click(activity, text)
        awaitText(activity, expected)
    }

    private fun type(activity: Activity, text: String, index: Int = 0) {
        // index counts editable nodes in tree order: 0 is the first field and 1 the second, as the
        // names form uses them.
        val field = nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        field.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
        pump()
    }

    /**
     * The first editable text on screen, or null, which callers treat as the form being closed.
     */
    private fun field(activity: Activity) = nodes(activity).firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }

    /**
     * Climbs parents until a node with OnClick is found, returning null past the root; a text node
     * inside a clickable row returns that row.
     */
    private fun clickable(node: SemanticsNode?): SemanticsNode? = when {
        node == null -> null
        node.config.getOrNull(SemanticsActions.OnClick) != null -> node
        else -> clickable(node.parent)
    }

    /**
     * Joins the node's Text parts and its editable text with spaces, and is null when it has
     * neither; Text ["a", "b"] with no field gives "a b".
     */
    private fun label(node: SemanticsNode): String? =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)).takeIf { it.isNotEmpty() }?.joinToString(" ")

    /**
     * Reads the unmerged tree, so texts stay on their own nodes and clickable must climb to the
     * click; measureAndLayoutForTest runs first so positions and children are current.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(activity: Activity): List<SemanticsNode> = composeViews(activity.window.decorView).flatMap { view ->
        (view.getChildAt(0) as? ViewRootForTest)?.also { it.measureAndLayoutForTest() }?.semanticsOwner?.unmergedRootSemanticsNode?.let { all(it) }.orEmpty()
    }

    /**
     * Pre-order, depth first, so first {} in callers finds the earliest node in tree order.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Collects the ComposeViews in the view tree, without searching inside one once found.
     */
    private fun composeViews(view: View): List<ComposeView> = when (view) {
        is ComposeView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
