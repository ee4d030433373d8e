package com.belronex.passengerapp.menu

import android.app.Activity
import com.belronex.passengerapp.R
import com.belronex.passengerapp.assertAboveTheNavigationBar
import com.belronex.passengerapp.composeNodes
import com.belronex.passengerapp.dispatchSystemBars
import com.belronex.passengerapp.idleUntil
import com.belronex.passengerapp.nodeText
import com.belronex.passengerapp.signInOnboarded
import com.belronex.passengerapp.startBooking
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.semantics.SemanticsActions
import com.belronex.passengerapp.presentation.screens.about.presentation.AboutActivity
import app.di.BaseApplication
import app.flows.OnboardingDestinations
import com.belronex.passengerapp.presentation.screens.settings.SettingsActivity
import com.belronex.passengerapp.presentation.screens.questions.presentation.QuestionsFlowActivity
import com.belronex.passengerapp.presentation.screens.web.WebFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import standin.server.ApiServer
import java.time.Duration

/** The side menu's destinations, opened from the booking screen's side menu as the user opens them. */
@RunWith(RobolectricTestRunner::class)
class MenuDestinationsTest {
    /**
     * A getter, so each use asks ApplicationProvider again instead of holding an instance taken
     * when the test class was built.
     */
    private val app get() = ApplicationProvider.getApplicationContext<BaseApplication>()

    /**
     * Tapping 15% saves a percentage tip of 15.0 for the user, and a newly opened Settings screen
     * reports it as the current default.
     */
    @Test
    fun settingsSavesTheChosenDefaultTipOnTheServerAndShowsItAgain() {
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("user-7")
            val booking = startBooking()
            booking.openMenu()
            // The cast fails the test if the navigator started any class other than
            // SettingsActivity.
            val settings = fromMenu(booking, app.getString(R.string.menu_item_settings)) as SettingsActivity
            // The options appear only once the screen has loaded, so the test waits for one of
            // them before reading the whole list.
            idleUntil { "15%" in texts(settings) }
            // A user with no saved tip gets the "No default tip" line and no option in brackets.
            assertEquals(listOf("Default tip", "No default tip", "5%", "10%", "15%", "20%"), texts(settings))
            // The node's OnClick action is invoked directly rather than dispatching a touch,
            // taking the first node whose text is exactly 15%.
            composeNodes(settings).first { nodeText(it) == "15%" }.config[SemanticsActions.OnClick].action!!()
            idleUntil { "[15%]" in texts(settings) }
            // The server's stored settings are compared as a JSON string, so the key order and the
            // value as a double (15.0) both matter.
            assertEquals("""{"defaultTipBase":"percentage","defaultTipValue":15.0}""", server.userSettings("user-7").toString())

            // A second SettingsActivity is built from the same booking screen, so the 15% it shows
            // is not state left over from the first screen.
            val again = fromMenu(booking, app.getString(R.string.menu_item_settings)) as SettingsActivity
            idleUntil { "[15%]" in texts(again) }
            assertEquals(listOf("Default tip", "Current default tip: 15%", "5%", "10%", "[15%]", "20%"), texts(again))
        } finally {
            // Pending main-looper tasks run before the server stops; every test ends this way.
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** The account deleted on its profile and another user signed in: the settings show that user's default tip, not the first's. */
    @Test
    fun afterTheAccountIsDeletedTheNextUsersSettingsShowTheirOwnDefaultTip() {
        val server = ApiServer.startForApp()
        try {
            val settings = settingsOf("user-10")
            click(settings, "15%")
            idleUntil { "[15%]" in texts(settings) }
            // The profile is reached through the app's flow navigator rather than the menu, with a
            // null argument.
            app.component.flowNavigator.navigate(OnboardingDestinations.PROFILE, null)
            val profile = shadowOf(app).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            click(Robolectric.buildActivity(Class.forName(profile.component!!.className) as Class<Activity>, profile).setup().get(), app.getString(R.string.delete_button_label))
            // Polls until the latest dialog is a showing AlertDialog; its positive button confirms
            // the deletion.
            waitFor { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf { it.isShowing } }
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick() // the deletion's question: Delete
            // Each poll pops one started intent, so intents for other activities are dropped until
            // one for a class ending in LoginActivity appears.
            waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component!!.className.endsWith("LoginActivity") } }

            signInOnboarded("user-11")
            val next = startBooking()
            next.openMenu()
            val theirs = fromMenu(next, app.getString(R.string.menu_item_settings)) as SettingsActivity
            idleUntil { "15%" in texts(theirs) }
            // The second user sees the same list as a user with no saved tip, so the first user's
            // 15% is not carried over.
            assertEquals(listOf("Default tip", "No default tip", "5%", "10%", "15%", "20%"), texts(theirs))
        } finally {
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    @Test
    fun aboutShowsTheInstalledAppVersion() {
        val server = ApiServer.startForApp()
        try {
            // The installed version name is set on the shadow package info before any screen is
            // built, so About reads 7.3.1.
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "7.3.1"
            signInOnboarded("user-6")
            val booking = startBooking()
            booking.openMenu()
            val about = fromMenu(booking, app.getString(R.string.menu_item_about)) as AboutActivity
            idleUntil { "7.3.1" in texts(about) }
            assertEquals(listOf("About", "Privacy policy", "Terms and conditions", "7.3.1"), texts(about))

            composeNodes(about).first { nodeText(it) == "Privacy policy" }
                .config[SemanticsActions.OnClick].action!!()
            // peekNextStartedActivity only looks; the intent is taken off the queue on the next
            // line.
            idleUntil { shadowOf(app).peekNextStartedActivity() != null }
            val link = shadowOf(app).nextStartedActivity
            // Action and URL are compared as one pair, so a failure shows both.
            assertEquals(Intent.ACTION_VIEW to "https://sampletaxi.example/privacy?lang=en", link.action to link.dataString)
        } finally {
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    @Test
    fun theSideMenusHelpCenterDialsAndMailsTheConfiguredContacts() {
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("user-8")
            // The support contacts are set after sign-in but before the booking screen starts.
            server.setSetting("customerSupport", mapOf("phone" to "+44 20 7946 0123", "email" to "help@example.org"))
            // The dial and mail intents are registered with the shadow package manager, so each
            // resolves to an activity.
            for (intent in listOf(Intent(Intent.ACTION_DIAL, Uri.parse("tel:+44 20 7946 0123")), Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")))) {
                shadowOf(app.packageManager).addResolveInfoForIntent(intent, ResolveInfo().apply {
                    activityInfo = ActivityInfo().apply { packageName = "contacts.app"; name = "Contact" }
                })
            }
            val booking = startBooking()
            booking.openMenu()
            click(booking, app.getString(R.string.help_center_menu_title))
            click(booking, app.getString(R.string.text_help_center_call_phone))
            // The tel: URI keeps the spaces of the configured number.
            assertEquals("tel:+44 20 7946 0123", shadowOf(app).nextStartedActivity.dataString)
            click(booking, app.getString(R.string.text_help_center_email))
            val mail = shadowOf(app).nextStartedActivity
            // The mail intent carries an empty mailto: URI, with the configured address in
            // EXTRA_EMAIL.
            assertEquals("mailto:" to listOf("help@example.org"), mail.dataString to mail.getStringArrayExtra(Intent.EXTRA_EMAIL)?.toList())
        } finally {
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    @Test
    fun theSideMenusSupportAndChatOpenTheConfiguredSupportPage() {
        val server = ApiServer.startForApp()
        ShadowChoreographer.setPaused(true) // frames only when the clock moves: the page's loading indicator spins
        try {
            signInOnboarded("user-9")
            server.setSetting("customerSupport", mapOf("phone" to "+44 20 7946 0123", "url" to "https://support.example.org/user-9"))
            val booking = startBooking()
            booking.openMenu()
            // Both entries are expected to open QuestionsFlowActivity with the same configured
            // support URL; the support string comes from the onboarding module's resources.
            for (entry in listOf(app.getString(onboarding.R.string.support), app.getString(R.string.cci_wizard_welcome_text_simple))) {
                click(booking, entry)
                val intent = shadowOf(app).nextStartedActivity
                assertEquals(QuestionsFlowActivity::class.java.name, intent.component?.className)
                val flow = Robolectric.buildActivity(QuestionsFlowActivity::class.java, intent).setup()
                val page = waitFor { (flow.get().supportFragmentManager.findFragmentById(R.id.questions_container) as WebFragment?)?.webView }
                // The entry's title is the assertion message, so a failure names the entry that
                // loaded the wrong page.
                assertEquals(entry, "https://support.example.org/user-9", waitFor { shadowOf(page).lastLoadedUrl })
                // The client's onPageFinished is called by hand with the last loaded URL.
                page.webViewClient.onPageFinished(page, shadowOf(page).lastLoadedUrl) // loaded: the loading indicator goes
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // a few frames: the toolbar's close icon
                ShadowChoreographer.setPaused(false) // nothing spins now: the frames still asked for run
                shadowOf(Looper.getMainLooper()).idle()
                // single fails the test unless exactly one clickable node, the close icon, is on
                // screen.
                val close = composeNodes(flow.get()).single { SemanticsActions.OnClick in it.config }
                close.config[SemanticsActions.OnClick].action!!()
                assertEquals(true, flow.get().isFinishing)
                flow.destroy()
                // Frames are paused again so the next entry's loading indicator runs only as the
                // clock moves.
                ShadowChoreographer.setPaused(true)
            }
        } finally {
            ShadowChoreographer.setPaused(false)
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** The support page asked for while its address is still to be read (the server failed at the start), answered while the app is away: shown on its return. */
    @Test
    fun aSupportPageAnsweredWhileTheAppIsAwayShowsOnItsReturn() {
        val server = ApiServer.startForApp()
        ShadowChoreographer.setPaused(true) // frames only when the clock moves: the page's loading indicator spins
        try {
            // The booking UI settings request answers 500 from the start, so the support URL is
            // still unread when the entry is tapped.
            server.failing["GET /v1/booking-ui-settings"] = 500
            signInOnboarded("user-9a")
            server.setSetting("customerSupport", mapOf("phone" to "+44 20 7946 0123", "url" to "https://support.example.org/user-9a"))
            val booking = startBooking()
            booking.openMenu()
            click(booking, app.getString(onboarding.R.string.support))
            // Failures are cleared after the tap, so later reads of the settings succeed.
            server.failing.clear()
            val flow = Robolectric.buildActivity(QuestionsFlowActivity::class.java, shadowOf(app).nextStartedActivity)
            // The flow is built but not set up; its setup runs inside answeredWhileAway, together
            // with the request it concerns.
            com.belronex.passengerapp.answeredWhileAway(server, "GET /v1/booking-ui-settings", flow) { flow.setup() }
            val page = waitFor { (flow.get().supportFragmentManager.findFragmentById(R.id.questions_container) as WebFragment?)?.webView }
            assertEquals("https://support.example.org/user-9a", waitFor { shadowOf(page).lastLoadedUrl })
            // The flow is taken through pause, stop and destroy so its lifecycle ends before the
            // server stops.
            flow.pause().stop().destroy()
        } finally {
            ShadowChoreographer.setPaused(false)
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** 5% then 15% tapped before the first save answered: the server and the screen keep 15%, the last one chosen (the first save, answered last, overwrote it). */
    @Test
    fun theLastDefaultTipTappedIsTheOneKept() {
        val server = ApiServer.startForApp()
        try {
            val settings = settingsOf("user-7b")
            idleUntil { "15%" in texts(settings) }
            val saves = java.util.concurrent.atomic.AtomicInteger()
            val first = java.util.concurrent.CountDownLatch(1)
            // Each PUT of the settings calls this latch's await. The first call (counter 0 to 1)
            // blocks on first; every later call returns true at once. For example, tapping 5%
            // holds its save, while 15% (counter 1 to 2) is answered immediately.
            server.held["PUT /v1/me/settings"] = object : java.util.concurrent.CountDownLatch(0) { // the first save's answer waits
                override fun await(timeout: Long, unit: java.util.concurrent.TimeUnit) = saves.getAndIncrement() > 0 || first.await(timeout, unit)
            }
            click(settings, "5%")
            // Waits until the 5% save is actually held before 15% is tapped.
            waitFor { saves.get().takeIf { it == 1 } }
            click(settings, "15%")
            // About ten idle rounds 20 ms apart give the 15% save time to finish while 5% is still
            // held.
            repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            first.countDown()
            Thread.sleep(300)
            // Waits for both saves to be counted and for 15% to read as chosen.
            waitFor { "[15%]".takeIf { it in texts(settings) && saves.get() == 2 } }
            assertEquals("""{"defaultTipBase":"percentage","defaultTipValue":15.0}""", server.userSettings("user-7b").toString())
        } finally {
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** A default tip the server refuses to save: an error dialog, and the tip saved before stays the one marked. */
    @Test
    fun aDefaultTipThatCantBeSavedSaysSo() {
        val server = ApiServer.startForApp()
        try {
            val settings = settingsOf("user-7c")
            click(settings, "10%")
            idleUntil { "[10%]" in texts(settings) }
            // From here every settings PUT answers 500, so only the first save (10%) succeeded.
            server.failing["PUT /v1/me/settings"] = 500
            click(settings, "15%")
            waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
            // After the error, the screen still marks 10% and reports it as current.
            assertEquals(listOf("Default tip", "Current default tip: 10%", "5%", "[10%]", "15%", "20%"), texts(settings))
        } finally {
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** The user's default tip (15%) can't be read: the settings don't say there is none. */
    @Test
    fun aDefaultTipThatCantBeReadIsNotShownAsNone() {
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("user-7d")
            (java.net.URL(server.baseUrl + "v1/me/settings").openConnection() as java.net.HttpURLConnection).run {
                requestMethod = "PUT"; doOutput = true
                setRequestProperty("Authorization", "Bearer user-7d") // a plain token names the user
                setRequestProperty("Content-Type", "application/json")
                outputStream.use { it.write("""{"defaultTipBase":"percentage","defaultTipValue":15.0}""".toByteArray()) }
                // The server must accept it with 204 No Content before the read failure is set up.
                assertEquals(204, responseCode)
            }
            // The settings GET fails before the Settings screen is built, so its first read of the
            // tip fails.
            server.failing["GET /v1/me/settings"] = 500
            val booking = startBooking()
            booking.openMenu()
            val settings = fromMenu(booking, app.getString(R.string.menu_item_settings)) as SettingsActivity
            idleUntil { "15%" in texts(settings) }
            // Neither "No default tip" nor a current-tip line is shown, and no option is in
            // brackets.
            assertEquals(listOf("Default tip", "5%", "10%", "15%", "20%"), texts(settings))
        } finally {
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** On an Android 15 device the window is drawn edge-to-edge (the app targets SDK 35): the side menu's last entry, scrolled to, ends above the navigation bar (it lay under it). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h640dp") // a phone's height, the menu with its help center entry
    fun onAnEdgeToEdgeWindowTheSideMenusLastEntryIsAboveTheNavigationBar() {
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("user-7e")
            server.setSetting("customerSupport", mapOf("phone" to "+44 20 7946 0123", "email" to "help@example.org"))
            val booking = startBooking()
            booking.openMenu()
            // Waits until the menu's help center entry exists; it appears only once the support
            // contacts have been read.
            waitFor { composeNodes(booking).firstOrNull { nodeText(it) == app.getString(R.string.help_center_menu_title) } }
            // The value returned after dispatching the system bars is passed on as bar to the
            // final assertion.
            val bar = dispatchSystemBars(booking)
            shadowOf(Looper.getMainLooper()).idle()
            // A lambda, so the last clickable titled node is looked up again after scrolling, when
            // its position has changed.
            val last = { composeNodes(booking).last { nodeText(it).isNotEmpty() && SemanticsActions.OnClick in it.config } }
            // Walks up from the node's parent to its first ancestor with a ScrollBy action; if
            // there is none, nothing is scrolled.
            generateSequence(last().parent) { it.parent }.firstOrNull { SemanticsActions.ScrollBy in it.config }
                ?.let { it.config[SemanticsActions.ScrollBy].action!!(0f, 10_000f) } // scrolled to its end, as the user does
            shadowOf(Looper.getMainLooper()).idle()
            assertAboveTheNavigationBar(booking, bar, nodeText(last()), last())
        } finally {
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** [user] signed in, the side menu's Settings opened from the booking screen. */
    private fun settingsOf(user: String): SettingsActivity {
        // Signs in, starts booking, opens the menu and taps Settings; the cast fails if another
        // activity was started.
        signInOnboarded(user)
        val booking = startBooking()
        booking.openMenu()
        return fromMenu(booking, app.getString(R.string.menu_item_settings)) as SettingsActivity
    }

    /** The side menu's entry [title] tapped: the activity that the app's navigator starts. */
    private fun fromMenu(booking: Activity, title: String): Activity {
        click(booking, title)
        // nextStartedActivity removes the intent from the queue, so each intent the app starts is
        // built at most once here.
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /**
     * When several clickable nodes share the text, the last in the list is tapped; waitFor retries
     * until one exists.
     */
    private fun click(activity: Activity, text: String) =
        waitFor { composeNodes(activity).lastOrNull { nodeText(it) == text && SemanticsActions.OnClick in it.config } }
            .config[SemanticsActions.OnClick].action!!()

    /**
     * The call names the package-level idleUntil in full because this class's own idleUntil, which
     * takes a Boolean condition, would otherwise be chosen.
     */
    private fun <T> waitFor(found: () -> T?): T = com.belronex.passengerapp.idleUntil(found = found)

    /**
     * Empty texts are dropped, so unlabelled nodes do not appear in the lists the assertions
     * compare.
     */
    private fun texts(activity: Activity) = composeNodes(activity).map { nodeText(it) }.filter { it.isNotEmpty() }

    /**
     * Up to 200 rounds, each idling the main looper and then sleeping 20 ms: about four seconds of
     * sleep before the test fails.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // The condition is checked after each idle, so one that already holds returns without
            // any sleep.
            if (done()) return
            Thread.sleep(20)
        }
        error("not reached")
    }
}
