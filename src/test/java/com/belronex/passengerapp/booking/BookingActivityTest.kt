/*
 * Checks what the booking screen shows and does for an onboarded user under Robolectric: the
 * geocoded pickup, the side menu's entries and actions, the pickup sheet's shortcuts and height,
 * the ride-count badge, edge-to-edge insets, and the flows after a tip and after a failed
 * dispatch. Each test starts the API server, seeds it with addresses, favourites, bookings or
 * settings, signs in a user id of its own, opens the screen through the shared helpers and polls
 * with idleUntil until the expected Compose texts appear. Texts are read from semantics trees
 * through nodes, texts, sheet and collapsedTexts, and taps call a node's OnClick action directly.
 * Every finally block idles the main looper and stops the server, and most first close the booking
 * screen through bookingController.
 */
package com.belronex.passengerapp.booking

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.di.BaseApplication
import app.user.DomainUser
import com.belronex.passengerapp.R
import com.belronex.passengerapp.composeNodes
import com.belronex.passengerapp.dispatchSystemBars
import com.belronex.passengerapp.laidOut
import com.belronex.passengerapp.idleUntil
import com.belronex.passengerapp.placeBooking
import com.belronex.passengerapp.signInOnboarded
import com.belronex.passengerapp.startBookingAt
import com.belronex.passengerapp.bookingController
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.ApiServer

/** An onboarded user's start opens the booking screen at the device's location, with its side menu. */
@RunWith(RobolectricTestRunner::class)
class BookingActivityTest {
    /**
     * Typed as BaseApplication so the tests can reach its component and pass it to shadowOf to
     * read started activities.
     */
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    @Test
    fun theStartOpensTheBookingScreenWithTheGeocodedPickupAndTheSideMenu() {
        // Started before signing in and opening the screen, so the screen's first requests reach
        // this server.
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("user-9")
            // The device is placed 0.0001° from this point in each coordinate, and the banner is
            // expected to show this description as the pickup.
            server.addAddress("12 Mill Street, Harbourside", 48.2000, 16.3700)
            server.setSetting("customerSupport", mapOf("phone" to "+44 20 7946 0999"))
            val booking = startBookingAt(48.2001, 16.3701)
            // The map view must sit directly inside the content root.
            assertEquals(booking.binding.contentRoot, booking.binding.consumerMap.parent)
            // takeIf returns null until the text is present, so idleUntil keeps idling in 50 ms
            // steps and fails after 200 tries.
            idleUntil { texts(booking.binding.composeBanner).takeIf { "12 Mill Street, Harbourside" in it } }

            booking.openMenu()
            // Waiting for the logged "menu_opened" event shows the open has gone through before
            // the drawer is read.
            idleUntil { com.google.firebase.analytics.FirebaseAnalytics.getInstance(app).loggedEvents.firstOrNull { it.name == "menu_opened" } }
            // The drawer is taken to be the content frame's first child; the cast fails if that
            // child is not a ComposeView.
            val drawer = booking.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
            // "About" is the last expected entry, so the poll waits until the list reaches it
            // before the exact comparison.
            val entries = idleUntil { nodes(drawer).filter { SemanticsActions.OnClick in it.config }.mapNotNull { it.text() }.takeIf { "About" in it } }
            // The first entry is one clickable node whose texts are joined, so the user's name and
            // "View profile" read as one string.
            assertEquals(listOf("Ada King View profile", "Profile", "Settings", "Tip", "Privacy", "Support", "Help center", "Welcome", "About"), entries)

            nodes(drawer).first { it.text() == "Tip" }.config[SemanticsActions.OnClick].action!!() // app.booking2.DeferredCheck (kind 2)
            val next = idleUntil { shadowOf(app).nextStartedActivity }
            // Only the class of the started intent is checked; the activity itself is never built.
            assertEquals("com.belronex.passengerapp.presentation.screens.history.presentation.HistoryActivity", next.component!!.className)
        } finally {
            // Idling before stopping lets posted work finish while the server still answers.
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    @Test
    fun theBookingSheetShowsThePickupGeocodedAtTheDevicesLocationWithTheFavouritesAndRecentDestinations() {
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("user-10")
            // The device at 308 is 0.0002° and 0.0003° from this address but 0.0198° and 0.0297°
            // from the other one, so this address is the pickup expected first at 312.
            server.addAddress("7 Quay Road", 51.5100, -0.0900)
            server.addAddress("40 Hill Rise", 51.5300, -0.1200)
            // A CUSTOM favourite shows as its name followed by its address.
            server.addFavourite("user-10", JsonObject().apply { addProperty("type", "CUSTOM"); addProperty("name", "Gym"); addProperty("address", "5 Oak Road") })
            // Only the past ride's drop-off is expected among the sheet's texts; its pickup is
            // not.
            server.addBooking("user-10", "past", mapOf("pickup" to "7 Quay Road", "dropOff" to "Central Station"))

            val booking = startBookingAt(51.5298, -0.1197)
            val host = booking.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            // The sheet fragment is polled because the nav host adds it after setup returns.
            val sheet = idleUntil { host.childFragmentManager.fragments.firstOrNull() as? PickupAddressFragment }
            // Both texts load separately, so the poll waits for the recent destination and the
            // pickup before comparing.
            val shown = idleUntil { collapsedTexts(sheet.binding.composeView).takeIf { "Central Station" in it && "40 Hill Rise" in it } }
            // With no home or work favourite saved, both show their placeholder rows ahead of the
            // custom favourite and the recent destination.
            assertEquals(listOf("40 Hill Rise", "Where to?", "Home address Add home", "Work address Add work", "Gym 5 Oak Road", "Central Station"), shown)
            // Its content loaded, the booking sheet fits it on its next layout (app.booking2.ClearSheetCallback): collapsed to its whole height.
            idleUntil { booking.binding.bottomSheet.viewTreeObserver.dispatchOnGlobalLayout()
                // Each poll dispatches a global layout itself, so the sheet's layout listener runs
                // again until the behaviour reports collapsed.
                booking.bottomSheetBehaviour.takeIf { it.state == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED } }
            assertEquals(booking.binding.bottomSheet.measuredHeight, booking.bottomSheetBehaviour.peekHeight)
        } finally {
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    @Test
    fun aRideInProgressShowsItsCountOnTheMenuButtonAndTheMenusFirstEntry() {
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("user-11")
            // One active ride is seeded, so the count expected on the badge and in the menu is 1.
            server.addBooking("user-11", "active", mapOf("pickup" to "7 Quay Road", "dropOff" to "Central Station"))
            val booking = startBookingAt(51.5298, -0.1197)
            // The first commit's CachedBookingsInProgress, UpdateActiveBookingsCountBadgeAction and MenuStateCallback.
            idleUntil { texts(booking.binding.composeBanner).takeIf { "1" in it } }
            // The profile badge is shown and carries the count as text.
            assertEquals(ui.model.BadgeModel(true, "1"), booking.menuViewModel.profile)
            booking.openMenu() // its first entry, Profile, with the count
            // The badge's text comes first in the entry's joined text, giving "1 Profile".
            idleUntil { nodes(booking.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView).firstOrNull { it.text() == "1 Profile" && SemanticsActions.OnClick in it.config } }
        } finally {
            // The calls chain null-safely, so nothing is closed when startBooking failed before it
            // set bookingController.
            bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** On an Android 15 device the window is drawn edge-to-edge (the app targets SDK 35): the menu button lies below the status bar (half under it). */
    @Test
    fun onAnEdgeToEdgeWindowTheMenuButtonIsBelowTheStatusBar() {
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("user-12e")
            val booking = startBookingAt(51.5298, -0.1197)
            // The returned value is used as the status bar's height in window pixels.
            val bar = dispatchSystemBars(booking)
            laidOut(booking)
            // The first clickable node in the banner is taken to be the menu button.
            val menu = nodes(booking.binding.composeBanner).first { SemanticsActions.OnClick in it.config }
            // With a bar of 48 px, for example, the button must have a height and a top at y 24 or
            // lower down the window.
            assertTrue("the menu button starts at ${menu.positionInWindow.y}", menu.size.height > 0 && menu.positionInWindow.y >= bar / 2)
        } finally {
            bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /**
     * On an Android 15 phone (the window edge-to-edge, the app targets SDK 35), the tip's confirmation over the tip screen grows the
     * sheet to the window less the status bar: its Back, below Pay the tip, and the thanks' Cancel end above the navigation bar (the
     * sheet kept the tip screen's height, the confirmation below the window's end, and once fitted it kept the window's height
     * below the status bar; the overlay's last row lay under the navigation bar).
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h640dp")
    fun onAnEdgeToEdgePhoneTheTipsConfirmationAndThanksInTheSheetEndAboveTheNavigationBar() {
        // The h640dp qualifier gives a short screen, on which the sheet has to grow close to the
        // window's full height.
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("user-12t")
            // Post-trip tips are switched on through a server setting before the screen loads.
            server.setSetting("isPostTripTipsFeatureEnabled", true)
            // The ride was paid by card with no tip, and its pickup time is 30 minutes before now;
            // addBooking's return value is the ride's id used at 376.
            val ride = server.addBooking("user-12t", "past", mapOf("fare" to 18.5, "tip" to 0.0, "paymentMethod" to "card", "paymentMethodId" to server.addPaymentMethod("user-12t", "card", "Visa 4242"),
                "driverName" to "Marta Ruiz", "pickupTime" to java.time.ZonedDateTime.now().minusMinutes(30).toString()))
            val booking = com.belronex.passengerapp.startBooking()
            app.component.tipDao.openIxneVik(ride)
            // The €10 option showing means the tip screen has been composed.
            idleUntil { sheet(booking).firstOrNull { it.text() == "€10" } }
            val bar = dispatchSystemBars(booking)
            laidOut(booking) // the tip screen read before a tip is chosen
            // Each tap first waits for a clickable node with that text, so €5 is chosen before
            // Send tip is pressed.
            for (tap in listOf("€5", "Send tip")) idleUntil { sheet(booking).firstOrNull { it.text() == tap && SemanticsActions.OnClick in it.config } }.config[SemanticsActions.OnClick].action!!()
            // This question shows the confirmation has replaced the choice of tip.
            idleUntil { sheet(booking).firstOrNull { it.text() == "Pay a tip of €5?" } }
            laidOut(booking)
            // The confirmation is measured after layout (382), so Back is checked where it lies
            // once the sheet has been fitted.
            com.belronex.passengerapp.assertAboveTheNavigationBar(booking, bar, "Back", sheet(booking).first { it.text() == "Back" })
            // The server accepts the next card charge, so paying leads to the thanks.
            server.acceptNextCardCharge()
            sheet(booking).first { it.text() == "Pay the tip" }.config[SemanticsActions.OnClick].action!!()
            // Cancel appearing marks the thanks screen, which is laid out again before its check.
            idleUntil { sheet(booking).firstOrNull { it.text() == "Cancel" } }
            laidOut(booking) // the thanks, the tip paid
            com.belronex.passengerapp.assertAboveTheNavigationBar(booking, bar, "Cancel", sheet(booking).first { it.text() == "Cancel" })
        } finally {
            bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    @Test
    fun theSystemBackAndTheCloseIconCloseTheOpenMenuAndTheBookingScreenStays() {
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("user-12")
            val booking = startBookingAt(51.5298, -0.1197)
            booking.openMenu()
            // The menu's state is polled until it reports open, because opening is not applied at
            // once.
            idleUntil { booking.menuViewModel.menuState.value.isMenuOpen.takeIf { it } }
            booking.onBackPressedDispatcher.onBackPressed() // MenuBaseActivity.onBackPressed: the menu closes
            // Both values are compared at once: the menu is closed and the activity is not
            // finishing.
            assertEquals(listOf(false, false), listOf(booking.menuViewModel.menuState.value.isMenuOpen, booking.isFinishing))
            // Open again, it closes by its toolbar's close icon (the first commit's MenuScreen hands its ToolbarModel, ic_clear and
            // onMenuCloseClick, to ToolbarContent).
            booking.openMenu()
            idleUntil { booking.menuViewModel.menuState.value.isMenuOpen.takeIf { it } }
            val drawer = booking.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
            // The close icon is found by its test tag, not by its text.
            nodes(drawer).first { it.config.getOrNull(SemanticsProperties.TestTag) == "toolbarNavigationIcon" }.config[SemanticsActions.OnClick].action!!()
            assertEquals(listOf(false, false), listOf(booking.menuViewModel.menuState.value.isMenuOpen, booking.isFinishing))
        } finally {
            bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }


    @Test
    fun backFromAnotherScreenThePickupSheetAndTheMenuShowWhatChangedThere() {
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("user-10r")
            server.addAddress("40 Hill Rise", 51.5300, -0.1200)
            val booking = startBookingAt(51.5298, -0.1197)
            val host = booking.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            val sheet = idleUntil { host.childFragmentManager.fragments.firstOrNull() as? PickupAddressFragment }
            // The sheet has to finish loading before the user leaves, so that the later favourite
            // can only come from a reload.
            idleUntil { collapsedTexts(sheet.binding.composeView).takeIf { "Home address Add home" in it } }
            // The same for the menu's user name, which is compared after the return.
            idleUntil { booking.menuViewModel.menuState.value.userName.takeIf { it == "Ada King" } }
            // The user leaves for the favourites' flow and the profile, adds a place and saves another name there, and comes back
            // (PickupAddressFragment.onResume, MenuBaseActivity.onResume).
            bookingController!!.pause().stop()
            // The favourite is added only after the screen was stopped at 434, so the screen
            // cannot have read it yet.
            server.addFavourite("user-10r", JsonObject().apply { addProperty("type", "CUSTOM"); addProperty("name", "Gym"); addProperty("address", "5 Oak Road") })
            // The new name is saved through the same submitter used at sign-in.
            kotlinx.coroutines.runBlocking { app.component.validatedNameSubmitter.submitUser(DomainUser(firstName = "Ada", lastName = "Lovelace"), null) }
            // Restarting and resuming runs the onResume reloads that 438 and 439 wait for.
            bookingController!!.restart().resume()
            idleUntil { collapsedTexts(sheet.binding.composeView).takeIf { "Gym 5 Oak Road" in it } }
            idleUntil { booking.menuViewModel.menuState.value.userName.takeIf { it == "Ada Lovelace" } }
        } finally {
            bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    @Test
    fun afterNoDriverWasFoundAFavouriteShortcutOpensItsOffers() {
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("user-10d")
            // placeBooking takes the first fleet and expects it to offer exactly one offer.
            server.addFleet("City Cabs", 3.0, 1.5)
            server.addAddress("1 Harbour Street, Portside", 51.5010, -0.1200)
            server.addFavourite("user-10d", JsonObject().apply { addProperty("type", "CUSTOM"); addProperty("name", "Gym"); addProperty("address", "North Gate")
                addProperty("latitude", 51.5100); addProperty("longitude", -0.1200) })
            server.dispatchRadiusMetres = 5000.0 // no free driver that near
            // A cash booking is placed and confirmed before the screen opens, so the screen starts
            // with it current.
            placeBooking()
            val booking = startBookingAt(51.5011, -0.1201)
            // Called through runOnUiThread so that it runs on the main thread.
            booking.runOnUiThread { app.component.elnoViaCoordinator.showElnoVia() }
            val host = booking.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            // 4000 tries allow up to 200 s of idled looper time, 4000 × 50 ms, for the screen to
            // appear.
            idleUntil(4000) { host.childFragmentManager.primaryNavigationFragment as? com.belronex.passengerapp.presentation.screens.booking.elnovia.drivernotfound.DriverNotFoundFragment }
            booking.onBackPressedDispatcher.onBackPressed() // the screen has no control: back leaves it for the pickup sheet
            // The poll waits for the pickup sheet to become the primary fragment again.
            val sheet = idleUntil { host.childFragmentManager.primaryNavigationFragment as? PickupAddressFragment }
            // The favourite row reads as its name followed by its address.
            idleUntil { collapsedTexts(sheet.binding.composeView).takeIf { "1 Harbour Street, Portside" in it && "Gym North Gate" in it } }
            nodes(sheet.binding.composeView).first { it.text() == "Gym North Gate" && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
            // 600 tries allow up to 30 s of looper time for the offers to load.
            idleUntil(600) { host.childFragmentManager.primaryNavigationFragment as? com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferFragment }
        } finally {
            bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    private fun nodes(view: ComposeView): List<SemanticsNode> = composeNodes(view)

    /**
     * A node's text parts are joined with spaces; a node without a Text property gives null.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }

    /**
     * Nodes with no text are dropped from the list.
     */
    private fun texts(view: ComposeView) = nodes(view).mapNotNull { it.text() }

    private fun sheet(booking: com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity) = com.belronex.passengerapp.bookingSheetNodes(booking)

    /** The texts of the collapsed pickup sheet (the route form below it is hidden until "Where to?"). */
    private fun collapsedTexts(view: ComposeView): List<String> {
        // Includes the node itself before its descendants, in pre-order.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // An empty list while the collapsed content has not been composed keeps the callers'
        // idleUntil polls going.
        val banner = nodes(view).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "pickupAddressContentCollapsed" } ?: return emptyList()
        return all(banner).mapNotNull { it.text() }
    }
}
