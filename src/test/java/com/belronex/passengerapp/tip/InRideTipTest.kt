package com.belronex.passengerapp.tip

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.di.BaseApplication
import com.belronex.passengerapp.bookingSheetNodes
import com.belronex.passengerapp.composeNodes
import com.belronex.passengerapp.idleUntil
import com.belronex.passengerapp.nodeText
import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.DriverDetailsCancellationReasonListBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.booking.elnovia.tipbotomsheet.TipBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.belronex.passengerapp.placeBooking
import com.belronex.passengerapp.signInOnboarded
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.server.ApiServer

/** During the ride, the driver details open the tip sheet; the percentage typed there is added to the booking on the server. */
@RunWith(RobolectricTestRunner::class)
class InRideTipTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    @Test
    fun aPercentageTypedInTheTipSheetIsAddedToTheRideOnTheServer() = withTipSheet("rider-15t") { server, bookingId, activity ->
        // The sheet starts at 0%; the passenger types 1 and 5 before the percent sign and sends it (15%, a tip the
        // app offers after the ride: IxneVikViewModel's percentage options; refused here while ride_quantity_limit was 10).
        idleUntil { sheet(activity).firstOrNull { nodeText(it) == "0%" } }
        typeAndSend(activity, "15")
        val ride = idleUntil { server.booking("rider-15t", bookingId)!!.takeIf { it.has("tipInput") } }
        assertEquals(listOf("PERCENTAGE", 15.0), listOf(ride.getAsJsonObject("tipInput").get("type").asString, ride.getAsJsonObject("tipInput").get("value").asDouble))
        assertEquals(Math.round(ride.get("fare").asDouble * 15) / 100.0, ride.get("tip").asDouble, 0.0)
        // Sent: the sheet closes; opened again, it starts from the tip set.
        idleUntil { Unit.takeIf { activity.supportFragmentManager.findFragmentByTag("tip") == null } }
        idleUntil(4000) { bookingSheetNodes(activity).firstOrNull { nodeText(it) == "Add a tip" } }.config[SemanticsActions.OnClick].action!!()
        idleUntil<SemanticsNode> { sheet(activity).firstOrNull { nodeText(it) == "15%" } }
    }

    /** On an Egyptian device the percentage typed in its digits (١ then ٥) is sent as 15% (the typed digits were read as no number and dropped). */
    @Test
    fun aPercentageTypedInTheDevicesDigitsIsSent() = withTipSheet("rider-15d", java.util.Locale.forLanguageTag("ar-EG")) { server, bookingId, activity ->
        idleUntil { sheet(activity).firstOrNull { nodeText(it) == "0%" } }
        typeAndSend(activity, "١٥")
        val tip = idleUntil { server.booking("rider-15d", bookingId)!!.takeIf { it.has("tipInput") } }.getAsJsonObject("tipInput")
        assertEquals(listOf("PERCENTAGE", 15.0), listOf(tip.get("type").asString, tip.get("value").asDouble))
    }

    /** The tip sheet open when the ride is cancelled elsewhere: the reason sent, the ride ends and the sheet with it (it stayed over the pickup sheet, its Skip an empty error). */
    @Test
    fun theTipSheetOpenWhenTheRideIsCancelledClosesWithTheRide() = withTipSheet("rider-15c") { _, bookingId, activity ->
        idleUntil { sheet(activity).firstOrNull { nodeText(it) == "0%" } }
        kotlinx.coroutines.runBlocking { app.component.cancelBookingUseCase.cancelBooking(bookingId) } // from another device
        val reasons = { activity.supportFragmentManager.findFragmentById(com.belronex.passengerapp.R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .firstOrNull { it is DriverDetailsCancellationReasonListBottomSheetFragment }?.view?.let { composeNodes(it) }.orEmpty() }
        for (tap in listOf("I found another way to travel", "Submit"))
            idleUntil(4000) { reasons().firstOrNull { nodeText(it) == tap && SemanticsActions.OnClick in it.config } }.config[SemanticsActions.OnClick].action!!()
        idleUntil { bookingSheetNodes(activity).firstOrNull { nodeText(it) == "Where to?" } }
        idleUntil { Unit.takeIf { activity.supportFragmentManager.findFragmentByTag("tip") == null } }
    }

    /**
     * Priced in Kuwaiti dinars (three decimals) on a German device, the ride's tip an amount (as a ride opened from the history holds it):
     * cleared, then 1 2 5 0 typed shows 1,250 and sends 1.25 (the sheet took two decimals, 12.50, and read its text back in German numbers,
     * 1250; cleared as the first edit, it ended the app).
     */
    @Test
    fun anAmountTypedInDinarsOnAGermanDeviceIsSentAsShown() = withTipSheet("rider-15y", java.util.Locale.GERMANY, 0.0, "KWD", 300.0) { server, bookingId, activity ->
        idleUntil { sheet(activity).firstOrNull { nodeText(it).startsWith("D") } } // the first commit shortens a symbol to its last letter
        // The amount cleared first (the field emptied) doesn't end the app; typed then, it is sent as shown.
        val uncaught = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) } // a device's handler ends the app
        sheet(activity).single { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(""))
        shadowOf(Looper.getMainLooper()).idle()
        Thread.setDefaultUncaughtExceptionHandler(previous)
        assertEquals(listOf<Throwable>(), uncaught.toList())
        for (digit in "1250") {
            val field = sheet(activity).single { SemanticsActions.SetText in it.config }
            field.config[SemanticsActions.SetText].action!!(AnnotatedString(nodeText(field) + digit))
            shadowOf(Looper.getMainLooper()).idle()
        }
        idleUntil { sheet(activity).firstOrNull { nodeText(it) == "Skip" && SemanticsProperties.Disabled !in it.config } }
            .config[SemanticsActions.OnClick].action!!()
        val ride = idleUntil { server.booking("rider-15y", bookingId)!!.takeIf { it.has("tipInput") } }
        assertEquals(listOf("CURRENCY", 1.25), listOf(ride.getAsJsonObject("tipInput").get("type").asString, ride.getAsJsonObject("tipInput").get("value").asDouble))
    }

    /** On a German device, the ride's tip an amount: the sheet opened with the tip saved doesn't offer to send it again (1,25 read back as no number counted as changed). */
    @Test
    fun theSavedAmountOnAGermanDeviceIsNotAChange() = withTipSheet("rider-15z", java.util.Locale.GERMANY, 1.25) { _, _, activity ->
        idleUntil { sheet(activity).firstOrNull { nodeText(it).endsWith("1,25") } }
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(true, SemanticsProperties.Disabled in sheet(activity).single { nodeText(it) == "Skip" }.config)
    }

    /** "Add a tip" tapped twice before its sheet opened (a quick double tap): one tip sheet (two stacked, the second left open once the tip was sent). */
    @Test
    fun addATipTappedTwiceOpensOneTipSheet() = withTipSheet("rider-15x", taps = 2) { _, _, activity ->
        idleUntil { sheet(activity).firstOrNull { nodeText(it) == "0%" } }
        assertEquals(1, activity.supportFragmentManager.fragments.count { it.tag == "tip" })
    }

    /** On a device in [locale], priced in [currencyCode] ([fare] a start, half of it a km), [user]'s ride placed (with [saved] its tip, an amount, if given): its tip sheet opened, then [check]. */
    private fun withTipSheet(user: String, locale: java.util.Locale = java.util.Locale.getDefault(), saved: Double? = null, currencyCode: String = "EUR", fare: Double = 3.0, taps: Int = 1,
                             check: (ApiServer, String, BookingActivity) -> Unit) {
        val server = ApiServer.startForApp()
        var controller: ActivityController<BookingActivity>? = null
        val deviceLocale = java.util.Locale.getDefault()
        try {
            server.currencyCode = currencyCode
            java.util.Locale.setDefault(locale)
            signInOnboarded(user)
            server.addFleet("City Cabs", fare, fare / 2)
            val bookingId = placeBooking()
            if (saved != null) app.component.bookingRepository.save(app.component.bookingRepository.current!!.copy(paymentAmount = booking.BookingPaymentAmount(
                com.belronex.core.domain.model.monetary.DomainMonetaryAmount(monetary.MonetaryAmountType.CURRENCY, saved))))
            controller = openTipSheet(server, taps)
            check(server, bookingId, controller.get())
        } finally {
            java.util.Locale.setDefault(deviceLocale)
            controller?.pause()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** From the start, the booking screen follows the ride just placed; a driver is assigned and the tip sheet opened by "Add a tip". */
    private fun openTipSheet(server: ApiServer, taps: Int = 1): ActivityController<BookingActivity> {
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val controller = Robolectric.buildActivity(BookingActivity::class.java, idleUntil { shadowOf(app).nextStartedActivity }).setup()
        val activity = controller.get()
        activity.runOnUiThread { app.component.elnoViaCoordinator.showElnoVia() }
        idleUntil(4000) { texts(bookingSheetNodes(activity)).takeIf { "Assigning a driver" in it } }
        server.addDriver(51.5030, -0.1190, "Marta Ruiz", "+44 7700 900123", "Blue Toyota Prius")
        idleUntil(4000) { bookingSheetNodes(activity).firstOrNull { nodeText(it) == "Add a tip" } }.config[SemanticsActions.OnClick].action!!.let { tap -> repeat(taps) { tap() } }
        return controller
    }

    /** The sheet at 0%: [digits] typed one by one before the percent sign, then sent (its Skip). */
    private fun typeAndSend(activity: BookingActivity, digits: String) {
        for (digit in digits) {
            val field = sheet(activity).single { SemanticsActions.SetText in it.config }
            field.config[SemanticsActions.SetText].action!!(AnnotatedString(nodeText(field).dropLast(1) + digit + "%"))
            shadowOf(Looper.getMainLooper()).idle()
        }
        idleUntil { sheet(activity).firstOrNull { nodeText(it) == "Skip" && SemanticsProperties.Disabled !in it.config } }
            .config[SemanticsActions.OnClick].action!!()
    }

    /** The tip sheet over the booking screen, as the user reads it. */
    private fun sheet(activity: BookingActivity): List<SemanticsNode> =
        (activity.supportFragmentManager.findFragmentByTag("tip") as TipBottomSheetFragment?)?.view?.let { composeNodes(it) }.orEmpty()

    private fun texts(nodes: List<SemanticsNode>) = nodes.map { nodeText(it) }.filter { it.isNotEmpty() }
}
