package com.belronex.passengerapp.coupon

import com.belronex.passengerapp.signIn
import com.belronex.passengerapp.openFlow
import com.belronex.passengerapp.composeNodes
import com.belronex.passengerapp.nodeText
import androidx.fragment.app.FragmentActivity
import com.belronex.passengerapp.presentation.screens.promocodes.OfferCouponListFragment
import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.flows.OnboardingDestinations
import com.belronex.passengerapp.presentation.screens.coupon.presentation.ManageCouponsFlowActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.ApiServer
import java.time.Duration
import java.time.LocalDate

/** The menu's promo-code entry opens the coupons, where a signed-in user adds codes that the server knows. */
@RunWith(RobolectricTestRunner::class)
class CouponsTest {
    private lateinit var server: ApiServer
    private lateinit var activity: Activity
    private val inAMonth = LocalDate.now().plusDays(30)

    @Before
    fun openTheCouponsFromTheMenuEntry() {
        server = ApiServer.startForApp()
        server.setSetting("countryCode", "IE")
        server.addCouponCode("WELCOME5", "CURRENCY", 5.0, "Welcome ride", inAMonth)
        server.addCouponCode("SUMMER", "CURRENCY", 3.0, "Summer ride", LocalDate.now().minusDays(1))
        signIn("rider-7")

        activity = openFlow(OnboardingDestinations.bundleDestination, Bundle(), ManageCouponsFlowActivity::class.java)
        settle { "Apply" in texts() }
    }

    @After
    fun stopServer() = server.stop()

    /** A known code is added, its field emptied, and listed with its expiry; a second one goes on top, and the list opened again keeps that order. */
    @Test
    fun aKnownCodeIsAddedAndListedNewestFirstAlsoWhenOpenedAgain() {
        server.addCouponCode("SPRING2", "CURRENCY", 2.0, "Spring ride", inAMonth)
        enter("welcome5")
        settle { "€5 off: Welcome ride" in texts() } // as the offers' coupon sheet reads it (the first commit's CouponsModule: the tips' PriceFormatter)
        assertTrue(texts().toString(), inAMonth.toString() in texts() && "welcome5" !in texts())
        enter("SPRING2")
        settle { "€2 off: Spring ride" in texts() }
        val shown = texts().filter { it.endsWith(" ride") }  // the new code on top (the first commit's addCode)
        activity.finish()
        val logged = { com.google.firebase.analytics.FirebaseAnalytics.getInstance(activity).loggedEvents.count { it.name == "coupon_screen_closed" } }
        val before = logged()
        activity = openFlow(OnboardingDestinations.bundleDestination, Bundle(), ManageCouponsFlowActivity::class.java)
        settle { "€2 off: Spring ride" in texts() }
        settle { logged() > before } // the list shown is logged (the first commit's onStopped, CouponScreenClosedEvent, on its onResume)
        assertEquals(shown, texts().filter { it.endsWith(" ride") })
    }

    @Test
    fun aRefusedCodeShowsTheMessageOfItsErrorCode() {
        assertEquals("This coupon code does not exist.", refusal("NOPE1"))
        assertEquals("This coupon code has expired.", refusal("summer"))
        enter("WELCOME5")
        settle { texts().any { it.endsWith("off: Welcome ride") } }
        assertEquals("This coupon code has already been used.", refusal("WELCOME5"))
    }

    @Test
    fun afterARotationTheBackIconStillClosesTheCoupons() {
        activity.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        activity = app.component.activityTracker.getCurrentActivity()!!
        settle { "Apply" in texts() }
        nodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null && text(it).isEmpty() }  // the toolbar's back icon
            .config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFailedLoadShowsTheDefaultHeader() {
        server.failing["GET /v1/me/coupons"] = 500
        activity.finish()
        activity = openFlow(OnboardingDestinations.bundleDestination, Bundle(), ManageCouponsFlowActivity::class.java)
        settle { "Please try again in a moment." in texts() }
        assertTrue(texts().toString(), "This booking is not available" in texts())
    }

    /** Under more coupons than the screen holds, the code entry is scrolled to and its Apply adds the code (it lay past the screen's end). */
    @Test
    fun underManyCouponsTheCodeEntryIsReached() {
        repeat(6) { server.addCouponCode("RIDE$it", "CURRENCY", 1.0, "Ride $it", inAMonth)
            kotlinx.coroutines.runBlocking { app.component.couponRepository.addCode(com.belronex.core.data.model.coupon.CouponRequestBody("RIDE$it")) } }
        activity.finish()
        activity = openFlow(OnboardingDestinations.bundleDestination, Bundle(), ManageCouponsFlowActivity::class.java)
        settle { "€1 off: Ride 5" in texts() }
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("WELCOME5"))
        settle { nodes().any { "WELCOME5" in text(it) } }
        com.belronex.passengerapp.tapScrolledTo(activity.window.decorView) { text(it) == "Apply" }
        settle { "€5 off: Welcome ride" in texts() }
    }

    /** On the first open after the app started anew, the coupons answered before its currency read: they are listed in it ("" ended the app). */
    @Test
    fun couponsReadBeforeTheCurrencyAfterAStartAreListedInIt() {
        enter("WELCOME5")
        settle { "€5 off: Welcome ride" in texts() }
        activity.finish()
        com.belronex.passengerapp.processStartedAgain()
        val currency = java.util.concurrent.CountDownLatch(1).also { server.held["GET /v1/config/currency"] = it }
        Thread { Thread.sleep(1000); currency.countDown() }.start() // after the coupons' answer
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> android.os.Handler(Looper.getMainLooper()).post { throw e } } // a device's handler ends the app
        try {
            activity = openFlow(OnboardingDestinations.bundleDestination, Bundle(), ManageCouponsFlowActivity::class.java)
            settle { "€5 off: Welcome ride" in texts() }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    /** A coupon applied on the offers that isn't the passenger's newest is still the booking's when the offers load again
     *  (turned): the load applied the newest instead (ApplyCouponUseCase applies the offer's first coupon again). Opened again, the
     *  coupons list it as applied, not to apply again, and its Remove takes it off the booking. */
    @Test
    fun aCouponAppliedOnTheOffersIsKeptWhenTheyLoadAgain() {
        server.setSetting("isPromoCodeEnabled", true)
        server.addCouponCode("SPRING2", "CURRENCY", 2.0, "Spring ride", inAMonth)
        enter("WELCOME5")
        settle { "€5 off: Welcome ride" in texts() }
        enter("SPRING2") // the newest: listed first
        settle { "€2 off: Spring ride" in texts() }
        activity.finish()
        server.addFleet("City Cabs", 3.0, 1.5)
        server.addAddress("1 Harbour Street, Portside", 51.5010, -0.1200)
        com.belronex.passengerapp.signInOnboarded("rider-7")
        app.component.preferences.putString("SELECTED_PAYMENT_METHOD_ID", server.addPaymentMethod("rider-7", "cash"))
        activity = com.belronex.passengerapp.startBookingAt(51.5010, -0.1200)
        val sheet = { com.belronex.passengerapp.bookingSheetNodes(activity as FragmentActivity) }
        val coupons = { (activity as FragmentActivity).supportFragmentManager.findFragmentById(com.belronex.passengerapp.R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<OfferCouponListFragment>().firstOrNull()?.view?.let { composeNodes(it) }.orEmpty() }
        fun tap(nodes: () -> List<SemanticsNode>, label: String, after: String = label) {
            settle { nodes().dropWhile { text(it) != after }.any { text(it) == label && SemanticsActions.OnClick in it.config } }
            nodes().dropWhile { text(it) != after }.first { text(it) == label && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        }
        try {
            settle { app.component.bookingRepository.current?.pickup?.description == "1 Harbour Street, Portside" }
            tap(sheet, "Where to?")
            settle { sheet().count { text(it) == "1 Harbour Street, Portside" } >= 2 }
            sheet().last { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("airport"))
            tap(sheet, "City Airport, Terminal 1")
            tap(sheet, "Coupons")
            tap(coupons, "Apply", after = "€5 off: Welcome ride")
            settle { sheet().any { text(it) == "Welcome ride €5" } }
            val offer = app.component.bookingRepository.current?.offer
            activity = com.belronex.passengerapp.bookingController!!.recreate().get()
            settle { app.component.bookingRepository.current?.offer.let { it != null && it !== offer } } // the offers loaded again
            assertEquals("WELCOME5", app.component.bookingRepository.current?.couponCode)
            settle { sheet().any { text(it) == "Welcome ride €5" } }
            // opened again, the coupons list it once, as applied, and its Remove takes it off the booking
            tap(sheet, "Coupons")
            settle { coupons().any { text(it) == "Remove" } }
            assertEquals(1, coupons().count { text(it) == "€5 off: Welcome ride" })
            tap(coupons, "Remove")
            settle { app.component.bookingRepository.current?.couponCode == null }
        } finally {
            com.belronex.passengerapp.bookingController?.pause()?.stop()?.destroy()
        }
    }

    private val app get() = androidx.test.core.app.ApplicationProvider.getApplicationContext<app.di.BaseApplication>()

    private fun refusal(code: String): String {
        val before = ShadowDialog.getLatestDialog()
        enter(code)
        settle { ShadowDialog.getLatestDialog() !== before }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        return dialog.findViewById<TextView>(android.R.id.message)!!.text.toString().also { dialog.dismiss() }
    }

    /** Types the code into the field and presses Apply, as the user does. */
    private fun enter(code: String) {
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(code))
        settle { nodes().any { code in text(it) } }
        nodes().first { text(it) == "Apply" && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!()
    }

    private fun settle(done: () -> Boolean) {
        repeat(500) { // about 10 s: the server's answers come slower on a loaded machine
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("screen never settled: ${texts()}")
    }

    private fun nodes(): List<SemanticsNode> = composeNodes(activity)

    private fun text(node: SemanticsNode): String = nodeText(node)

    private fun texts(): List<String> = nodes().map { text(it) }.filter { it.isNotEmpty() }
}
