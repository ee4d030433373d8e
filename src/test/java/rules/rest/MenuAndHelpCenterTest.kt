/*
 * Checks which side-menu entries InitMenuItemsLambda makes visible, and which state
 * HelpCenterViewModel reaches, as the server's settings change between steps. Both helpers build a
 * new AppComponent on each call, so the settings are read again rather than reused from the
 * application's component. Menu entries are compared by their resolved titles, so the checks
 * follow the app's string resources.
 */
package rules.rest

import androidx.test.core.app.ApplicationProvider
import app.account.TokenReader
import app.di.AppComponent
import app.di.BaseApplication
import app.helpcenter.HelpCenterViewModel
import app.helpcenter.HelpCenterViewState
import app.menu.InitMenuItemsLambda
import app.menu.MenuViewModel
import app.ui.screens.LoadingState
import com.belronex.passengerapp.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.ApiServer

/** The side menu's entries (InitMenuItemsLambda) and the help center's contacts (HelpCenterViewModel). */
@RunWith(RobolectricTestRunner::class)
class MenuAndHelpCenterTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    /** The entries shown, by a fresh composition root (the settings read anew). */
    private fun entries(): List<String> = runBlocking {
        val c = AppComponent(app)
        // The token goes into this component's preferences before the view model is made, so its
        // profile and settings requests run as rider-m1.
        c.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-m1")
        val menu = MenuViewModel(app, c.menuDependencies, c.fetchUserProfileUseCase, c.trackAnalyticsEvent, c.configurationRepository)
        // The lambda is invoked with this coroutine scope and fills the menu state; only visible
        // items are kept and mapped to their title text.
        InitMenuItemsLambda(menu).invoke(this)
        menu.menuState.value.menuItems.filter { it.isVisible }.map { app.getString(it.titleResId) }
    }

    /** The help center reaches [expected] (its contacts read anew), else the wait fails. */
    private fun helpCenterShows(expected: HelpCenterViewState) {
        // The view model is taken from the new component's hiltViewModels map by its class and
        // cast; getValue throws if no entry is registered for that class.
        val model = AppComponent(app).hiltViewModels.getValue(HelpCenterViewModel::class.java).get() as HelpCenterViewModel
        waitFor { model.viewState.value.takeIf { it == expected } }
    }

    @Test
    fun promoCodesJobsAndTheHelpCenterAreListedOnlyWhenTheSettingsGiveThemAndTheTipOnlyWhileTipsAfterTheRideAreOff() {
        val server = ApiServer.startForApp()
        try {
            // The titles of the three optional entries, in the order they are expected to appear.
            val optional = listOf(R.string.menu_item_promo_code, R.string.menu_item_jobs, R.string.help_center_menu_title).map(app::getString)
            // With the default settings none of the three is shown.
            assertEquals(emptyList<String>(), entries().filter { it in optional })
            server.setSetting("driverJobApplicationUrl", "")
            server.setSetting("customerSupport", mapOf("url" to "https://help.example.org"))
            assertEquals(emptyList<String>(), entries().filter { it in optional }) // an empty link; no phone nor e-mail

            // With promo codes on, a job link set and a support e-mail, all three are shown in
            // this order, and About stays the last entry.
            server.setSetting("isPromoCodeEnabled", true)
            server.setSetting("driverJobApplicationUrl", "https://jobs.example.org")
            server.setSetting("customerSupport", mapOf("email" to "help@example.org"))
            val shown = entries()
            assertEquals(optional, shown.filter { it in optional })
            assertEquals(app.getString(R.string.menu_item_about), shown.last())

            // the tip entry, as the first commit lists it, goes once tips are asked after the ride
            val tip = app.getString(R.string.tip_title)
            assertEquals(true, tip in shown)
            server.setSetting("isPostTripTipsFeatureEnabled", true)
            assertEquals(false, tip in entries())
        } finally {
            server.stop()
        }
    }

    @Test
    fun theHelpCenterOffersTheContactsItHasAndWithNoneItsDefaultHeader() {
        val server = ApiServer.startForApp()
        try {
            // With no support contacts the help center ends in the Error loading state; in the
            // later steps the first flag follows a phone alone and the second an e-mail alone.
            helpCenterShows(HelpCenterViewState(LoadingState.Error, false, false))
            server.setSetting("customerSupport", mapOf("phone" to "+44 20 7946 0123"))
            helpCenterShows(HelpCenterViewState(LoadingState.Loaded, true, false))
            server.setSetting("customerSupport", mapOf("email" to "help@example.org"))
            helpCenterShows(HelpCenterViewState(LoadingState.Loaded, false, true))
        } finally {
            server.stop()
        }
    }
}
