package com.belronex.passengerapp.ride

import android.Manifest
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.BaseApplication
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.assigningdriver.AssigningDriverCancellationReasonListBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.assigningdriver.AssigningDriverCustomCancellationReasonBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.DriverDetailsCancellationReasonListBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.booking.elnovia.assigningdriver.AssigningDriverFragment
import com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsFragment
import com.belronex.passengerapp.presentation.screens.booking.elnovia.drivernotfound.DriverNotFoundFragment
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import com.belronex.passengerapp.placeBooking
import com.belronex.passengerapp.signInOnboarded
import com.belronex.passengerapp.R
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import com.belronex.passengerapp.bookingSheetNodes
import com.belronex.passengerapp.composeNodes
import com.belronex.passengerapp.nodeText
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.ApiServer
import java.time.Duration
import kotlinx.coroutines.asExecutor

/**
 * A placed booking waits for a driver; once the server's dispatcher assigned one, the ride goes on to the driver details,
 * which show her and her car, call her, and cancel the ride with a reason chosen in the reason sheets.
 */
@RunWith(RobolectricTestRunner::class)
class AssigningDriverTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    @Test
    fun theAssignedDriverIsShownInTheDriverDetailsAndTheRideCancelledThereWithAFixedReason() {
        val server = ApiServer.startForApp()
        var controller: ActivityController<BookingActivity>? = null
        try {
            controller = startCashBooking(server, "rider-14")
            val activity = controller.get()
            bookCityCabs(activity)
            val bookingId = server.bookings("rider-14").single().get("id").asString
            // A driver comes free near the pickup: the dispatcher assigns her on the next poll, and the ride goes on to its driver details.
            server.addDriver(51.5030, -0.1190, "Marta Ruiz", "+44 7700 900123", "Blue Toyota Prius")
            val shown = idleUntil(4000) { screen(activity).takeIf { "Marta Ruiz" in it && host(activity).childFragmentManager.primaryNavigationFragment is DriverDetailsFragment } }
            assertEquals(listOf("Marta Ruiz", "Blue Toyota Prius", "Call the driver", "1 Harbour Street, Portside", "City Airport, Terminal 1"), shown.take(5))

            // Calling her: the call sheet dials her number.
            val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:+44 7700 900123"))
            shadowOf(app.packageManager).addResolveInfoForIntent(dial, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "dialer.app"; name = "Dialer" } })
            sheet(activity).first { nodeText(it) == "Call the driver" }.config[SemanticsActions.OnClick].action!!()
            val call = idleUntil { activity.supportFragmentManager.findFragmentByTag("call")?.view as ComposeView? }
            idleUntil { composeNodes(call).takeIf { all -> all.any { nodeText(it) == "Marta Ruiz" } } }
                .first { nodeText(it) == "Call the driver" }.config[SemanticsActions.OnClick].action!!()
            assertEquals("tel:+44 7700 900123", idleUntil { shadowOf(app).nextStartedActivity }.dataString)

            // Cancelled there: the driver details' reasons sheet, a fixed reason sent with the booking's id (its button Submit, the
            // first commit's text, app/sheet/bridge/ActionHandler.java case 1). Its prompt is logged, as the first commit's
            // DriverDetailsViewModel.clearCancelState (app/lambdas) tracks ClearCancelStateEvent.
            val prompts = { com.google.firebase.analytics.FirebaseAnalytics.getInstance(app).loggedEvents.count { it.name == "assigning_driver_cancel_dialog" } }
            val before = prompts()
            cancel(activity)
            idleUntil { prompts().takeIf { it > before } }
            tap(reasonSheet(activity, DriverDetailsCancellationReasonListBottomSheetFragment::class.java), "I found another way to travel")
            tap(reasonSheet(activity, DriverDetailsCancellationReasonListBottomSheetFragment::class.java), "Submit")
            assertEquals("ALTERNATIVE_OPTION", idleUntil { server.cancellations[bookingId] }.get("type").asString)
            assertEquals("CANCELLED", server.booking("rider-14", bookingId)!!.get("status").asString)
        } finally {
            controller?.pause()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** Back from the driver search (the booking placed on the offer screen) leaves the ride for the pickup sheet, not the offers. */
    @Test
    fun backFromTheDriverSearchLeavesTheOffersBehind() {
        val server = ApiServer.startForApp()
        var controller: ActivityController<BookingActivity>? = null
        try {
            controller = startCashBooking(server, "rider-14g")
            val activity = controller.get()
            bookCityCabs(activity)
            activity.onBackPressedDispatcher.onBackPressed()
            val shown = idleUntil { host(activity).childFragmentManager.primaryNavigationFragment?.takeIf { it !is AssigningDriverFragment } }
            assertEquals(PickupAddressFragment::class.java, shown.javaClass)
        } finally {
            controller?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    @Test
    fun beforeADriverIsAssignedTheTypedReasonCancelsTheBookingOnTheServer() = cancelWhileWaiting("rider-14b", "The driver is too far away") { server, bookingId ->
        val reason = idleUntil { server.cancellations[bookingId] }
        assertEquals(listOf("OTHER", "The driver is too far away"), listOf(reason.get("type").asString, reason.get("reason").asString))
        // Each reason sheet shown logs its event (the first commit's refresh: their onResume calls onStopped).
        val logged = { com.google.firebase.analytics.FirebaseAnalytics.getInstance(app).loggedEvents.map { it.name }.let { it.drop(it.lastIndexOf("assigning_driver_cancel")) } }
        idleUntil { logged().takeIf { "cancellation_reason_submitted" in it } }
        assertEquals(2, logged().count { it == "refresh" })
    }

    @Test
    fun aTypedReasonLeftEmptyIsNotSentAndTheRideStillEnds() = cancelWhileWaiting("rider-14d", null) { server, bookingId ->
        // submitReasonCoroutine sends only a typed reason (customReason?.let); the sheet closes as the ride ends all the same.
        assertEquals(1L, server.held.getValue("POST /v1/bookings/$bookingId/cancel").count) // none sent (the stand-in refuses a blank reason, so it never kept one)
    }

    /**
     * The typed reason's sheet closed without Confirm (back, a tap outside or a swipe down cancel it) shows the reasons again, whose close ends
     * the cancelled ride, also when the IO threads are all busy (a loaded device) until the list is gone (its wait stayed: the end was the sheet's view model's, cleared with it).
     */
    @Test
    fun theTypedReasonLeftByBackShowsTheReasonsWhoseBackEndsTheRide() = atTheTypedReason("rider-14t") { _, _, activity ->
        reasonSheet(activity, AssigningDriverCustomCancellationReasonBottomSheetFragment::class.java)
        val busy = java.util.concurrent.CountDownLatch(1)
        try {
            listOf(AssigningDriverCustomCancellationReasonBottomSheetFragment::class.java, AssigningDriverCancellationReasonListBottomSheetFragment::class.java).forEach { type ->
                val sheet = idleUntil(400) { host(activity).childFragmentManager.fragments.lastOrNull { type.isInstance(it) && it.isResumed } } as androidx.fragment.app.DialogFragment
                if (type == AssigningDriverCancellationReasonListBottomSheetFragment::class.java) repeat(maxOf(64, Runtime.getRuntime().availableProcessors())) { kotlinx.coroutines.Dispatchers.IO.asExecutor().execute { busy.await() } }
                sheet.requireDialog().cancel()
            }
            idleUntil { host(activity).childFragmentManager.fragments.none { it is AssigningDriverCancellationReasonListBottomSheetFragment }.takeIf { it } }
        } finally {
            busy.countDown()
        }
        assertEquals(PickupAddressFragment::class.java, idleUntil { host(activity).childFragmentManager.primaryNavigationFragment?.takeIf { it !is AssigningDriverFragment } }.javaClass)
    }

    /** The app brought back on the wait, its count of the rides in progress slow to answer, and the ride cancelled: the menu's badge counts no ride. */
    @Test
    fun aRideCancelledWhileAnEarlierCountIsOnItsWayLeavesNoBadge() {
        val server = ApiServer.startForApp()
        var controller: ActivityController<BookingActivity>? = null
        try {
            signInOnboarded("rider-14c")
            server.addFleet("City Cabs", 3.0, 1.5)
            val bookingId = placeBooking()
            controller = startBooking()
            val activity = controller.get()
            activity.runOnUiThread { app.component.elnoViaCoordinator.showElnoVia() }
            idleUntil(4000) { screen(activity).takeIf { "Assigning a driver" in it } }
            idleUntil { activity.menuViewModel.profile.takeIf { it == ui.model.BadgeModel(true, "1") } }
            Thread.sleep(2100) // the count read no longer fresh
            val count = com.belronex.passengerapp.ReachedLatch()
            server.heldAnswers["GET /v1/bookings"] = count
            controller.pause().stop().restart().start().resume() // the count read again on its return: its answer, the ride's, on its way
            org.junit.Assert.assertTrue(count.reached.await(10, java.util.concurrent.TimeUnit.SECONDS))
            server.heldAnswers.clear()

            Thread.sleep(1000)
            cancel(activity)
            tap(reasonSheet(activity, AssigningDriverCancellationReasonListBottomSheetFragment::class.java), "I found another way to travel")
            tap(reasonSheet(activity, AssigningDriverCancellationReasonListBottomSheetFragment::class.java), "Submit")
            idleUntil { host(activity).childFragmentManager.primaryNavigationFragment?.takeIf { it is PickupAddressFragment } }
            assertEquals("CANCELLED", server.booking("rider-14c", bookingId)!!.get("status").asString)
            idleUntil { activity.menuViewModel.profile.takeIf { !it.isVisible } }
            count.countDown() // the earlier count's answer comes in last
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20) }
            assertEquals(false, activity.menuViewModel.profile.isVisible)
        } finally {
            controller?.pause()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** Cancelled while waiting: the reasons sheet; OTHER asks for a typed one ([typed], or nothing typed), then Submit, and the typed one's Confirm. */
    private fun cancelWhileWaiting(user: String, typed: String?, check: (ApiServer, String) -> Unit) = atTheTypedReason(user) { server, bookingId, activity ->
        val sheet = reasonSheet(activity, AssigningDriverCustomCancellationReasonBottomSheetFragment::class.java)
        typed?.let { sheet.single { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(it)) }
        assertEquals(typed.orEmpty(), reasonSheet(activity, AssigningDriverCustomCancellationReasonBottomSheetFragment::class.java)
            .single { SemanticsActions.SetText in it.config }.config.getOrNull(SemanticsProperties.EditableText)?.text) // the field shows what was typed
        server.held["POST /v1/bookings/$bookingId/cancel"] = object : java.util.concurrent.CountDownLatch(1) { // counted down by the reason's request, if sent
            override fun await(timeout: Long, unit: java.util.concurrent.TimeUnit) = true.also { countDown() } }
        tap(reasonSheet(activity, AssigningDriverCustomCancellationReasonBottomSheetFragment::class.java), "Confirm")
        idleUntil { host(activity).childFragmentManager.fragments.none { it is AssigningDriverCustomCancellationReasonBottomSheetFragment }.takeIf { it } }
        check(server, bookingId)
        assertEquals("CANCELLED", server.booking(user, bookingId)!!.get("status").asString)
    }

    /** A booking of [user] placed and cancelled while waiting: the reasons sheet's OTHER and Submit; then [then] (the server, the booking, the screen). */
    private fun atTheTypedReason(user: String, then: (ApiServer, String, BookingActivity) -> Unit) {
        val server = ApiServer.startForApp()
        var controller: ActivityController<BookingActivity>? = null
        try {
            signInOnboarded(user)
            server.addFleet("City Cabs", 3.0, 1.5)
            val bookingId = placeBooking()
            controller = startBooking()
            val activity = controller.get()
            activity.runOnUiThread { app.component.elnoViaCoordinator.showElnoVia() }
            // The wait shown and its first poll made (a sheet that opens in the ride step's first frames isn't laid out here).
            idleUntil(4000) { screen(activity).takeIf { "Assigning a driver" in it } }
            Thread.sleep(1000)
            cancel(activity)
            tap(reasonSheet(activity, AssigningDriverCancellationReasonListBottomSheetFragment::class.java), "Other reason")
            tap(reasonSheet(activity, AssigningDriverCancellationReasonListBottomSheetFragment::class.java), "Submit")
            then(server, bookingId, activity)
        } finally {
            controller?.pause()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** The cancel failing on the server: the wait stays and a dialog says the booking could not be cancelled. */
    @Test
    fun aCancelTheServerFailsSaysSoAndTheWaitStays() {
        val server = ApiServer.startForApp()
        var controller: ActivityController<BookingActivity>? = null
        try {
            signInOnboarded("rider-14f")
            server.addFleet("City Cabs", 3.0, 1.5)
            val bookingId = placeBooking()
            controller = startBooking()
            val activity = controller.get()
            activity.runOnUiThread { app.component.elnoViaCoordinator.showElnoVia() }
            idleUntil(4000) { screen(activity).takeIf { "Assigning a driver" in it } }
            Thread.sleep(1000)
            server.failing["POST /v1/bookings/$bookingId/cancel"] = 500
            idleUntil { sheet(activity).firstOrNull { nodeText(it) == "Cancel" } }.config[SemanticsActions.OnClick].action!!()
            val prompt = idleUntil { ShadowDialog.getLatestDialog() as AlertDialog? }
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            val refusal = idleUntil { (ShadowDialog.getLatestDialog() as AlertDialog?)?.takeIf { it !== prompt && it.isShowing } }
            assertEquals("Your booking could not be cancelled. Please try again.", refusal.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
            idleUntil { screen(activity).takeIf { "Assigning a driver" in it && host(activity).childFragmentManager.fragments.none { f -> f is AssigningDriverCancellationReasonListBottomSheetFragment } } }
            controller.pause().stop().destroy()
        } finally {
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** The booking's first read failing, then answering again: the wait goes on polling and moves on once a driver is assigned. */
    @Test
    fun aFirstReadThatFailsIsPolledAgainUntilTheServerAnswers() {
        val server = ApiServer.startForApp()
        var controller: ActivityController<BookingActivity>? = null
        try {
            signInOnboarded("rider-14g")
            server.addFleet("City Cabs", 3.0, 1.5)
            val bookingId = placeBooking()
            server.failing["GET /v1/bookings/$bookingId"] = 503
            controller = startBooking()
            val activity = controller.get()
            activity.runOnUiThread { app.component.elnoViaCoordinator.showElnoVia() }
            idleUntil { (host(activity).childFragmentManager.primaryNavigationFragment as? com.belronex.passengerapp.presentation.screens.booking.elnovia.assigningdriver.AssigningDriverFragment)?.takeIf { it.isResumed } }
            val start = System.nanoTime()
            idleUntil { (System.nanoTime() - start > 3_000_000_000L).takeIf { it } }
            server.failing.remove("GET /v1/bookings/$bookingId")
            server.addDriver(51.5030, -0.1190, "Marta Ruiz", "+44 7700 900123", "Blue Toyota Prius")
            idleUntil(4000) { screen(activity).takeIf { "Marta Ruiz" in it && host(activity).childFragmentManager.primaryNavigationFragment is DriverDetailsFragment } }
            controller.pause().stop().destroy()
        } finally {
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** The driver's read failing once (the ride's own read answered): her name and car show on a later poll all the same. */
    @Test
    fun aDriverReadThatFailsIsReadAgainOnTheNextPoll() {
        val server = ApiServer.startForApp()
        var controller: ActivityController<BookingActivity>? = null
        try {
            signInOnboarded("rider-14h")
            server.addFleet("City Cabs", 3.0, 1.5)
            val bookingId = placeBooking()
            server.addDriver(51.5030, -0.1190, "Marta Ruiz", "+44 7700 900123", "Blue Toyota Prius")
            controller = startBooking()
            val activity = controller.get()
            // Once the driver details' view model has read the ride, the ride's reads fail for 3 s: its read of the driver among them.
            val details = java.util.concurrent.atomic.AtomicReference<app.driverdetails.DriverDetailsViewModel>()
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(fm: androidx.fragment.app.FragmentManager, f: Fragment, v: android.view.View, s: android.os.Bundle?) {
                    (f as? DriverDetailsFragment)?.let { details.set(it.baseViewModel) }
                }
            }, true)
            val route = "GET /v1/bookings/$bookingId"
            var failingSince = 0L
            server.held[route] = object : java.util.concurrent.CountDownLatch(0) {
                override fun await(timeout: Long, unit: java.util.concurrent.TimeUnit): Boolean {
                    if (failingSince == 0L && details.get()?.bookingAccessor() != null) failingSince = System.nanoTime()
                    if (failingSince != 0L && System.nanoTime() - failingSince < 3_000_000_000L) server.failing[route] = 503 else server.failing.remove(route)
                    return true
                }
            }
            activity.runOnUiThread { app.component.elnoViaCoordinator.showElnoVia() }
            idleUntil(4000) { screen(activity).takeIf { "Marta Ruiz" in it && host(activity).childFragmentManager.primaryNavigationFragment is DriverDetailsFragment } }
            controller.pause().stop().destroy()
        } finally {
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** Paused while its read of the booking is still out (resumed, then left at once): the wait doesn't go on polling the server. */
    @Test
    fun pausedBeforeItsReadAnswersTheWaitPollsNoMore() {
        val server = ApiServer.startForApp()
        var controller: ActivityController<BookingActivity>? = null
        val release = java.util.concurrent.CountDownLatch(1)
        try {
            signInOnboarded("rider-14e")
            server.addFleet("City Cabs", 3.0, 1.5)
            val bookingId = placeBooking()
            controller = startBooking()
            val activity = controller.get()
            activity.runOnUiThread { app.component.elnoViaCoordinator.showElnoVia() }
            idleUntil(4000) { screen(activity).takeIf { "Assigning a driver" in it } }
            controller.pause()
            // The booking's reads are counted and held; resumed, the screen reads it, and is paused before the answer comes.
            val reads = java.util.concurrent.atomic.AtomicInteger()
            server.held["GET /v1/bookings/$bookingId"] = object : java.util.concurrent.CountDownLatch(1) {
                override fun await(timeout: Long, unit: java.util.concurrent.TimeUnit) = reads.incrementAndGet().let { release.await(timeout, unit) }
            }
            controller.resume()
            idleUntil { (reads.get() >= 1).takeIf { it } }
            controller.pause()
            release.countDown()
            val start = System.nanoTime()
            idleUntil { (System.nanoTime() - start > 3_000_000_000L).takeIf { it } }
            val before = reads.get()
            idleUntil { (System.nanoTime() - start > 13_000_000_000L).takeIf { it } } // two polls' time (one each 5 s)
            assertEquals("reads while paused", before, reads.get())
            controller.stop().destroy()
        } finally {
            release.countDown()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** The ride cancelled elsewhere while the app was in the background: back, it asks why once (one reasons sheet), and no more when it goes away again with the sheet open. */
    @Test
    fun aRideCancelledWhileTheAppWasAwayAsksWhyOnce() = onTheDriverDetails("rider-14k") { _, controller, bookingId ->
        val activity = controller.get()
        controller.pause().stop()
        kotlinx.coroutines.runBlocking { app.component.cancelBookingUseCase.cancelBooking(bookingId) } // from another device
        controller.restart().start().resume()
        idleUntil { host(activity).childFragmentManager.fragments.filterIsInstance<DriverDetailsCancellationReasonListBottomSheetFragment>().firstOrNull() }
        waitAPoll()
        assertEquals(1, host(activity).childFragmentManager.fragments.count { it is DriverDetailsCancellationReasonListBottomSheetFragment })
        controller.pause().stop().restart().start().resume() // away again, the sheet open: the ride read again asks no more
        waitAPoll()
        assertEquals(1, host(activity).childFragmentManager.fragments.count { it is DriverDetailsCancellationReasonListBottomSheetFragment })
    }

    /** Back with the reasons sheet open, the ride's read slow to answer: a reason sent meanwhile ends the ride, and the read's late answer doesn't end the app. */
    @Test
    fun aReasonSentWhileTheRideIsReadEndsTheRide() = onTheDriverDetails("rider-14u") { server, controller, bookingId ->
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> android.os.Handler(Looper.getMainLooper()).post { throw e } } // a device's handler ends the app
        val reads = java.util.concurrent.atomic.AtomicInteger()
        val release = java.util.concurrent.CountDownLatch(1)
        try {
            val activity = controller.get()
            controller.pause().stop()
            kotlinx.coroutines.runBlocking { app.component.cancelBookingUseCase.cancelBooking(bookingId) } // from another device
            controller.restart().start().resume()
            reasonSheet(activity, DriverDetailsCancellationReasonListBottomSheetFragment::class.java)
            controller.pause().stop()
            server.held["GET /v1/bookings/$bookingId"] = object : java.util.concurrent.CountDownLatch(1) {
                override fun await(timeout: Long, unit: java.util.concurrent.TimeUnit) = reads.incrementAndGet().let { release.await(timeout, unit) }
            }
            controller.restart().start().resume() // back: the ride read again
            idleUntil { (reads.get() >= 1).takeIf { it } }
            tap(reasonSheet(activity, DriverDetailsCancellationReasonListBottomSheetFragment::class.java), "I found another way to travel")
            tap(reasonSheet(activity, DriverDetailsCancellationReasonListBottomSheetFragment::class.java), "Submit")
            repeat(500) { if (app.component.bookingRepository.current != null) Thread.sleep(10) } // the ride ended, its screen not yet left
            release.countDown()
            Thread.sleep(500)
            idleUntil { screen(activity).takeIf { "Where to?" in it } }
        } finally {
            release.countDown()
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    /** Cancel's prompt open when the ride is cancelled elsewhere: confirmed once the reasons are asked, it says nothing of a cancel that failed. */
    @Test
    fun aCancelConfirmedAfterTheRideWasCancelledElsewhereSaysNoFailure() = onTheDriverDetails("rider-14ce") { server, controller, bookingId ->
        val activity = controller.get()
        idleUntil { sheet(activity).firstOrNull { nodeText(it) == "Cancel" } }.config[SemanticsActions.OnClick].action!!()
        val prompt = idleUntil { ShadowDialog.getLatestDialog() as AlertDialog? }
        kotlinx.coroutines.runBlocking { app.component.cancelBookingUseCase.cancelBooking(bookingId) } // from another device
        reasonSheet(activity, DriverDetailsCancellationReasonListBottomSheetFragment::class.java) // a poll's time
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        tap(reasonSheet(activity, DriverDetailsCancellationReasonListBottomSheetFragment::class.java), "I found another way to travel")
        tap(reasonSheet(activity, DriverDetailsCancellationReasonListBottomSheetFragment::class.java), "Submit")
        idleUntil { screen(activity).takeIf { "Where to?" in it } }
        assertEquals(listOf(prompt), ShadowDialog.getShownDialogs().filterNot { it is com.google.android.material.bottomsheet.BottomSheetDialog }) // no "Unable to cancel" over the reasons
        assertEquals("ALTERNATIVE_OPTION", server.cancellations.getValue(bookingId).get("type").asString)
    }

    /** The operator gives the ride to another driver: the driver details show him and his car on a later poll. */
    @Test
    fun aRideGivenToAnotherDriverShowsHimOnTheDriverDetails() = onTheDriverDetails("rider-14l") { server, controller, bookingId ->
        waitAPoll() // the ride read again, unchanged
        server.addDriver(51.5040, -0.1180, "Ben Okafor", "+44 7700 900999", "Grey Skoda Octavia")
        server.reassignRide("rider-14l", bookingId, "Ben Okafor")
        val shown = idleUntil(400) { screen(controller.get()).takeIf { "Ben Okafor" in it } } // a poll's time (one each 5 s)
        assertEquals(listOf("Ben Okafor", "Grey Skoda Octavia"), shown.take(2))
    }

    /** The call sheet open when the operator gives the ride to another driver: it shows him on a later poll, and calls him. */
    @Test
    fun theCallSheetOpenWhenTheRideIsGivenToAnotherDriverCallsHim() = onTheDriverDetails("rider-14cg") { server, controller, bookingId ->
        val activity = controller.get()
        sheet(activity).first { nodeText(it) == "Call the driver" }.config[SemanticsActions.OnClick].action!!()
        val call = idleUntil { activity.supportFragmentManager.findFragmentByTag("call")?.view as ComposeView? }
        idleUntil { composeNodes(call).takeIf { all -> all.any { nodeText(it) == "Marta Ruiz" } } }
        server.addDriver(51.5040, -0.1180, "Ben Okafor", "+44 7700 900999", "Grey Skoda Octavia")
        server.reassignRide("rider-14cg", bookingId, "Ben Okafor")
        val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:+44 7700 900999"))
        shadowOf(app.packageManager).addResolveInfoForIntent(dial, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "dialer.app"; name = "Dialer" } })
        idleUntil(400) { composeNodes(call).takeIf { all -> all.any { nodeText(it) == "Ben Okafor" } } } // a poll's time (one each 5 s)
            .first { nodeText(it) == "Call the driver" }.config[SemanticsActions.OnClick].action!!()
        assertEquals("tel:+44 7700 900999", idleUntil { shadowOf(app).nextStartedActivity }.dataString)
    }

    /** The operator moves the ride's pickup and gives it a new drop-off: the driver details show both on a later poll. */
    @Test
    fun aRideWhoseAddressesTheServerChangedShowsThemOnTheDriverDetails() = onTheDriverDetails("rider-14ad") { server, controller, bookingId ->
        server.changeRide("rider-14ad", bookingId, "pickup", "2 Harbour Street, Portside")
        server.changeRide("rider-14ad", bookingId, "dropOff", "Central Station")
        val shown = idleUntil(400) { screen(controller.get()).takeIf { "Central Station" in it } } // a poll's time (one each 5 s)
        assertEquals(listOf("2 Harbour Street, Portside", "Central Station"), shown.drop(3).take(2))
    }

    /** The driver gives the ride back: the driver details give way to the wait for a driver, her name gone. */
    @Test
    fun aRideItsDriverGivesBackGoesBackToTheWaitForADriver() = onTheDriverDetails("rider-14p") { server, controller, bookingId ->
        server.dropDriver("rider-14p", bookingId)
        val shown = idleUntil(400) { screen(controller.get()).takeIf { "Assigning a driver" in it } } // a poll's time (one each 5 s)
        assertEquals(false, "Marta Ruiz" in shown)
    }

    /** Cancel's prompt open on the wait when a driver is assigned: confirmed on the driver details, it cancels the ride, which asks why there. */
    @Test
    fun aCancelConfirmedAfterADriverWasAssignedCancelsTheRide() {
        val server = ApiServer.startForApp()
        var controller: ActivityController<BookingActivity>? = null
        try {
            signInOnboarded("rider-14s")
            server.addFleet("City Cabs", 3.0, 1.5)
            val bookingId = placeBooking()
            controller = startBooking()
            val activity = controller.get()
            activity.runOnUiThread { app.component.elnoViaCoordinator.showElnoVia() }
            idleUntil(4000) { screen(activity).takeIf { "Assigning a driver" in it } }
            Thread.sleep(1000)
            idleUntil { sheet(activity).firstOrNull { nodeText(it) == "Cancel" } }.config[SemanticsActions.OnClick].action!!()
            val prompt = idleUntil { ShadowDialog.getLatestDialog() as AlertDialog? }
            server.addDriver(51.5030, -0.1190, "Marta Ruiz", "+44 7700 900123", "Blue Toyota Prius")
            idleUntil(4000) { screen(activity).takeIf { "Marta Ruiz" in it && host(activity).childFragmentManager.primaryNavigationFragment is DriverDetailsFragment } }
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            reasonSheet(activity, DriverDetailsCancellationReasonListBottomSheetFragment::class.java) // a poll's time
            assertEquals("CANCELLED", server.booking("rider-14s", bookingId)!!.get("status").asString)
        } finally {
            controller?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** A ride whose driver comes on from her ride before (FOLLOWON: on her way, as the first commit's driver details read it) shows the driver details. */
    @Test
    fun aRideWhoseDriverFollowsOnShowsTheDriverDetails() = onTheRideIn("rider-14q", "FOLLOWON") { controller ->
        val activity = controller.get()
        idleUntil<Boolean>(4000) { (host(activity).childFragmentManager.primaryNavigationFragment is DriverDetailsFragment && "Marta Ruiz" in screen(activity)).takeIf { it } }
    }

    /** The booking expired while a driver was searched: its notice shows once, however often the ride is read (one each 5 s). */
    @Test
    fun anExpiredBookingsNoticeShowsOnce() = onTheRideIn("rider-14r", "BOOKING_EXPIRED") {
        idleUntil(4000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        waitAPoll()
        waitAPoll()
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
    }

    /** The phone turned while the expired booking's notice is open: the notice, gone with its screen, shows again on the next read. */
    @Test
    fun anExpiredBookingsNoticeOpenWhenThePhoneTurnsShowsAgain() = onTheRideIn("rider-14t", "BOOKING_EXPIRED") { controller ->
        idleUntil(4000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        controller.recreate()
        waitAPoll()
        assertEquals(2, ShadowDialog.getShownDialogs().size)
    }

    /** The expired booking's notice closed by its OK ends the ride: the pickup sheet (the wait stayed, the notice shown again each 5 s; back left the expired booking current, the sheet's shortcuts doing nothing). */
    @Test
    fun anExpiredBookingsNoticeClosedByOkEndsTheRide() = onTheRideIn("rider-14y", "BOOKING_EXPIRED") { controller ->
        (idleUntil(4000) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil<PickupAddressFragment> { host(controller.get()).childFragmentManager.primaryNavigationFragment as? PickupAddressFragment }
    }

    /** Cancel confirmed on the driver details: until the ride's next read asks why, its Cancel can't be tapped (again, it said the cancelled booking could not be cancelled). */
    @Test
    fun aCancelConfirmedOnTheDriverDetailsCantBeTappedAgain() = cancelConfirmedIn("rider-14z", "PICKING_UP", DriverDetailsFragment::class.java)

    /** The same on the wait for a driver. */
    @Test
    fun aCancelConfirmedOnTheWaitCantBeTappedAgain() = cancelConfirmedIn("rider-14za", "ASSIGNING_DRIVER", AssigningDriverFragment::class.java)

    /** On an Android 15 device the window is drawn edge-to-edge (the app targets SDK 35): the wait's Cancel ends above the navigation bar (partly under it). */
    @Test
    fun onAnEdgeToEdgeWindowTheWaitsCancelIsAboveTheNavigationBar() = onTheRideIn("rider-14e", "ASSIGNING_DRIVER") { controller ->
        val activity = controller.get()
        idleUntil(4000) { host(activity).childFragmentManager.primaryNavigationFragment?.takeIf { it is AssigningDriverFragment && "Cancel" in screen(activity) } }
        val bar = com.belronex.passengerapp.dispatchSystemBars(activity)
        com.belronex.passengerapp.laidOut(activity)
        val cancel = sheet(activity).first { nodeText(it) == "Cancel" }
        com.belronex.passengerapp.assertAboveTheNavigationBar(activity, bar, "Cancel", cancel)
    }

    /** On an Android 15 device the window is drawn edge-to-edge (the app targets SDK 35): the driver details' Cancel, the sheet dragged up, ends above the navigation bar (partly under it). */
    @Test
    fun onAnEdgeToEdgeWindowTheDriverDetailsCancelIsAboveTheNavigationBar() = onTheRideIn("rider-14zb", "PICKING_UP") { controller ->
        val activity = controller.get()
        idleUntil(4000) { host(activity).childFragmentManager.primaryNavigationFragment?.takeIf { it is DriverDetailsFragment && "Marta Ruiz" in screen(activity) } }
        val bar = com.belronex.passengerapp.dispatchSystemBars(activity)
        activity.bottomSheetBehaviour.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED // dragged up: collapsed, it peeks at its height before the driver was read
        com.belronex.passengerapp.laidOut(activity)
        com.belronex.passengerapp.assertAboveTheNavigationBar(activity, bar, "Cancel", sheet(activity).first { nodeText(it) == "Cancel" })
    }

    private fun cancelConfirmedIn(user: String, status: String, step: Class<out Fragment>) = onTheRideIn(user, status) { controller ->
        idleUntil(4000) { host(controller.get()).childFragmentManager.primaryNavigationFragment?.takeIf { step.isInstance(it) && "Cancel" in screen(controller.get()) } }
        cancel(controller.get())
        idleUntil<SemanticsNode> { sheet(controller.get()).firstOrNull { nodeText(it) == "Cancel" && SemanticsProperties.Disabled in it.config } }
    }

    /** A ride of [user] in [status] on the server, Marta Ruiz its driver, its step shown on the booking screen: then [check]. */
    private fun onTheRideIn(user: String, status: String, check: (ActivityController<BookingActivity>) -> Unit) {
        val server = ApiServer.startForApp()
        var controller: ActivityController<BookingActivity>? = null
        try {
            signInOnboarded(user)
            app.component.bookingRepository.save(booking.BookingDetails(bookingId = server.addBooking(user, "active",
                mapOf("status" to status, "fare" to 10.0, "driverName" to "Marta Ruiz", "vehicle" to "Blue Toyota Prius"))))
            controller = startBooking()
            controller.get().runOnUiThread { app.component.elnoViaCoordinator.showElnoVia() }
            check(controller)
        } finally {
            controller?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** A ride the server expects a short wait for shows the search's segmented progress bar under its step (the first commit's AssigningDriverScreen). */
    @Test
    fun aShortWaitShowsTheSearchsProgressBarUnderItsStep() {
        val server = ApiServer.startForApp()
        var controller: ActivityController<BookingActivity>? = null
        try {
            signInOnboarded("rider-14w")
            app.component.bookingRepository.save(booking.BookingDetails(bookingId = server.addBooking("rider-14w", "active",
                mapOf("status" to "ASSIGNING_DRIVER", "fare" to 10.0, "waitingTime" to mapOf("type" to "short")))))
            controller = startBooking()
            val activity = controller.get()
            activity.runOnUiThread { app.component.elnoViaCoordinator.showElnoVia() }
            val nodes = idleUntil(4000) { composeNodes(activity.window.decorView); sheet(activity).takeIf { all -> all.any { nodeText(it) == "Sending your request" } } }
            val step = nodes.indexOfFirst { nodeText(it) == "Sending your request" }
            // Between the step and the price line below it: the bar, 4 dp high.
            assertEquals(true, nodes[step + 1].boundsInRoot.top - nodes[step].boundsInRoot.bottom >= 4 * activity.resources.displayMetrics.density)
        } finally {
            controller?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** Cancel tapped on the driver details while the app's first currency read is out: its prompt warns of the ride's fee in it ("" ended the app). */
    @Test
    fun cancelTappedWhileTheCurrencyIsReadWarnsOfTheFeeInIt() = feePromptWhileTheCurrencyIsRead("rider-14n", "PICKING_UP") { activity ->
        host(activity).childFragmentManager.primaryNavigationFragment is DriverDetailsFragment && "Marta Ruiz" in screen(activity)
    }

    /** The same on the wait for a driver, its ride read (its own currency read comes after that one). */
    @Test
    fun cancelTappedOnTheWaitWhileTheCurrencyIsReadWarnsOfTheFeeInIt() = feePromptWhileTheCurrencyIsRead("rider-14o", "ASSIGNING_DRIVER") { activity ->
        (host(activity).childFragmentManager.primaryNavigationFragment as? AssigningDriverFragment)?.viewModel?.bookingAccessor() != null
    }

    /** Cancel tapped on the wait while a fresh start's first read of the ride is out: its prompt warns of the ride's fee and cancels it (it said "free" and cancelled nothing). */
    @Test
    fun cancelTappedBeforeTheRideIsReadWarnsOfItsFeeAndCancelsIt() {
        val server = ApiServer.startForApp()
        val read = java.util.concurrent.CountDownLatch(1)
        var controller: ActivityController<BookingActivity>? = null
        try {
            signInOnboarded("rider-14w")
            val bookingId = server.addBooking("rider-14w", "active", mapOf("status" to "ASSIGNING_DRIVER", "fare" to 10.0, "cancellationFee" to 5.0))
            app.component.bookingRepository.save(booking.BookingDetails(bookingId = bookingId))
            server.held["GET /v1/bookings/$bookingId"] = read
            controller = startBooking()
            controller.get().runOnUiThread { app.component.elnoViaCoordinator.showElnoVia() }
            idleUntil { sheet(controller.get()).firstOrNull { nodeText(it) == "Cancel" } }.config[SemanticsActions.OnClick].action!!()
            repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
            read.countDown() // the ride answers a second after the tap
            val prompt = idleUntil { ShadowDialog.getLatestDialog() as AlertDialog? }
            assertEquals("A cancellation fee of €5.00 will be charged.", prompt.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idleUntil { server.booking("rider-14w", bookingId)!!.get("status").asString.takeIf { it == "CANCELLED" } }
        } finally {
            read.countDown()
            controller?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** A ride in [status] with a €5.00 cancellation fee, shown (once [shown]) while the currency read is held: Cancel's prompt warns of the fee. */
    private fun feePromptWhileTheCurrencyIsRead(user: String, status: String, shown: (BookingActivity) -> Boolean) {
        val server = ApiServer.startForApp()
        val currency = java.util.concurrent.CountDownLatch(1).also { server.held["GET /v1/config/currency"] = it }
        var controller: ActivityController<BookingActivity>? = null
        try {
            signInOnboarded(user)
            app.component.bookingRepository.save(booking.BookingDetails(bookingId = server.addBooking(user, "active",
                mapOf("status" to status, "fare" to 10.0, "cancellationFee" to 5.0, "driverName" to "Marta Ruiz", "vehicle" to "Blue Toyota Prius"))))
            controller = startBooking()
            val activity = controller.get()
            activity.runOnUiThread { app.component.elnoViaCoordinator.showElnoVia() }
            idleUntil(4000) { shown(activity).takeIf { it } }
            Thread { Thread.sleep(1000); currency.countDown() }.start() // it answers after the tap
            sheet(activity).first { nodeText(it) == "Cancel" }.config[SemanticsActions.OnClick].action!!()
            val prompt = idleUntil { ShadowDialog.getLatestDialog() as AlertDialog? }
            assertEquals("A cancellation fee of €5.00 will be charged.", prompt.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        } finally {
            currency.countDown()
            controller?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** A booking placed for [user] whose driver, Marta Ruiz, shows on the driver details: [check] then runs with the booking's id. */
    private fun onTheDriverDetails(user: String, check: (ApiServer, ActivityController<BookingActivity>, String) -> Unit) {
        val server = ApiServer.startForApp()
        var controller: ActivityController<BookingActivity>? = null
        try {
            signInOnboarded(user)
            server.addFleet("City Cabs", 3.0, 1.5)
            val bookingId = placeBooking()
            server.addDriver(51.5030, -0.1190, "Marta Ruiz", "+44 7700 900123", "Blue Toyota Prius")
            controller = startBooking()
            val activity = controller.get()
            activity.runOnUiThread { app.component.elnoViaCoordinator.showElnoVia() }
            idleUntil(4000) { screen(activity).takeIf { "Marta Ruiz" in it && host(activity).childFragmentManager.primaryNavigationFragment is DriverDetailsFragment } }
            check(server, controller, bookingId)
        } finally {
            controller?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** A poll's time (one each 5 s). */
    private fun waitAPoll() {
        val start = System.nanoTime()
        idleUntil { (System.nanoTime() - start > 6_000_000_000L).takeIf { it } }
    }

    @Test
    fun aBookingForWhichTheServerFindsNoDriverShowsTheDriverNotFoundScreen() {
        val server = ApiServer.startForApp()
        var controller: ActivityController<BookingActivity>? = null
        try {
            signInOnboarded("rider-14c")
            server.addFleet("City Cabs", 3.0, 1.5)
            // The only free driver is some 20 km from the pickup; the dispatcher looks no further than 5 km.
            server.addDriver(51.6800, -0.1200, "Ana Lee", "+44 7700 900456", "Red Kia Niro")
            server.dispatchRadiusMetres = 5000.0
            val bookingId = placeBooking()
            controller = startBooking()
            val activity = controller.get()
            activity.runOnUiThread { app.component.elnoViaCoordinator.showElnoVia() }
            val shown = idleUntil(4000) { screen(activity).takeIf { host(activity).childFragmentManager.primaryNavigationFragment is DriverNotFoundFragment && it.isNotEmpty() } }
            assertEquals(listOf("No driver found", "No driver is free near 1 Harbour Street, Portside right now.", "Please try again in a few minutes."), shown)
            assertEquals("DRIVER_NOT_FOUND", server.booking("rider-14c", bookingId)!!.get("status").asString)
        } finally {
            controller?.pause()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** No driver found, the passenger goes back and books the ride again: Book now, tapped while the offer's coupons are still read, books it ("Something went wrong."). */
    @Test
    fun theRideBookedAgainAfterNoDriverWasFoundIsBooked() {
        val server = ApiServer.startForApp()
        var controller: ActivityController<BookingActivity>? = null
        val coupons = java.util.concurrent.CountDownLatch(1)
        try {
            server.setSetting("isPromoCodeEnabled", true)
            controller = startCashBooking(server, "rider-14v")
            val activity = backFromNoDriverFound(server, controller)
            server.addDriver(51.5030, -0.1190, "Marta Ruiz", "+44 7700 900123", "Blue Toyota Prius")
            server.held["GET /v1/me/coupons"] = coupons
            tapOn(activity, "Where to?")
            idleUntil { sheet(activity).lastOrNull { SemanticsActions.SetText in it.config } }.config[SemanticsActions.SetText].action!!(AnnotatedString("airport"))
            // the search's match (the given-up ride's destination, listed under the pickup, is hidden under the form)
            idleUntil { sheet(activity).filter { nodeText(it) == "City Airport, Terminal 1" && SemanticsActions.OnClick in it.config }.takeIf { it.size == 2 } }.last().config[SemanticsActions.OnClick].action!!()
            idleUntil { screen(activity).takeIf { "City Cabs" in it } }
            tapOn(activity, "Book now")
            coupons.countDown()
            idleUntil(4000) { screen(activity).takeIf { "Marta Ruiz" in it } }
            assertEquals(listOf("DRIVER_NOT_FOUND", "PICKING_UP"), server.bookings("rider-14v").map { it.get("status").asString })
        } finally {
            coupons.countDown()
            controller?.pause()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** No driver found and back to the pickup: the menu's badge counts no ride in progress (the given-up booking was still counted). */
    @Test
    fun afterNoDriverWasFoundTheMenusBadgeCountsNoRide() {
        val server = ApiServer.startForApp()
        var controller: ActivityController<BookingActivity>? = null
        try {
            controller = startCashBooking(server, "rider-14x")
            val activity = backFromNoDriverFound(server, controller)
            idleUntil { screen(activity).takeIf { "Where to?" in it } }
            idleUntil { Unit.takeIf { !activity.menuBadge.value.isVisible } } // the ride counted at its booking, until the badge's read again answers (seconds on a loaded machine)
        } finally {
            controller?.pause()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** City Cabs booked on [controller]'s booking screen, the server finds no driver near, and back leaves its screen. */
    private fun backFromNoDriverFound(server: ApiServer, controller: ActivityController<BookingActivity>): BookingActivity {
        val activity = controller.get()
        bookCityCabs(activity)
        server.dispatchRadiusMetres = 5000.0 // no free driver that near
        idleUntil(4000) { host(activity).childFragmentManager.primaryNavigationFragment as? DriverNotFoundFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        return activity
    }

    /** Turned (the activity recreated) with the ride's call sheet open, the sheet still calls the driver and closes. */
    @Test
    fun afterATurnTheCallSheetStillCallsTheDriverAndCloses() {
        val server = ApiServer.startForApp()
        var controller: ActivityController<BookingActivity>? = null
        try {
            signInOnboarded("rider-14e")
            server.addFleet("City Cabs", 3.0, 1.5)
            placeBooking()
            server.addDriver(51.5030, -0.1190, "Marta Ruiz", "+44 7700 900123", "Blue Toyota Prius")
            controller = startBooking()
            var activity = controller.get()
            activity.runOnUiThread { app.component.elnoViaCoordinator.showElnoVia() }
            idleUntil(4000) { screen(activity).takeIf { "Marta Ruiz" in it && host(activity).childFragmentManager.primaryNavigationFragment is DriverDetailsFragment } }
            sheet(activity).first { nodeText(it) == "Call the driver" }.config[SemanticsActions.OnClick].action!!()
            idleUntil { activity.supportFragmentManager.findFragmentByTag("call")?.view as ComposeView? }
            activity = controller.recreate().get()
            val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:+44 7700 900123"))
            shadowOf(app.packageManager).addResolveInfoForIntent(dial, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "dialer.app"; name = "Dialer" } })
            val call = idleUntil { activity.supportFragmentManager.findFragmentByTag("call")?.view as ComposeView? }
            idleUntil { composeNodes(call).takeIf { all -> all.any { nodeText(it) == "Marta Ruiz" } } }
                .first { nodeText(it) == "Call the driver" }.config[SemanticsActions.OnClick].action!!()
            assertEquals("tel:+44 7700 900123", idleUntil { shadowOf(app).nextStartedActivity }.dataString)
            idleUntil { (activity.supportFragmentManager.findFragmentByTag("call") == null).takeIf { it } }
        } finally {
            controller?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** Turned with the call sheet open, the booking screen from before the turn is let go (the sheet's view model kept it). */
    @Test
    fun afterATurnWithTheCallSheetOpenTheScreenBeforeItIsLetGo() {
        val server = ApiServer.startForApp()
        var controller: ActivityController<BookingActivity>? = null
        try {
            signInOnboarded("rider-14m")
            server.addFleet("City Cabs", 3.0, 1.5)
            placeBooking()
            server.addDriver(51.5030, -0.1190, "Marta Ruiz", "+44 7700 900123", "Blue Toyota Prius")
            controller = startBooking()
            controller.get().runOnUiThread { app.component.elnoViaCoordinator.showElnoVia() }
            idleUntil(4000) { sheet(controller.get()).firstOrNull { nodeText(it) == "Call the driver" } }.config[SemanticsActions.OnClick].action!!()
            idleUntil { controller.get().supportFragmentManager.findFragmentByTag("call")?.view }
            val before = java.lang.ref.WeakReference(controller.get())
            controller.recreate()
            idleUntil { controller.get().supportFragmentManager.findFragmentByTag("call")?.view }
            ShadowDialog.reset() // Robolectric keeps every dialog shown, with its activity
            repeat(5) { if (before.get() != null) { System.gc(); Thread.sleep(50) } }
            assertEquals(null, before.get())
        } finally {
            controller?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** The driver details' Call the driver tapped twice before its sheet opened (a quick double tap): one call sheet (two stacked). */
    @Test
    fun callTheDriverTappedTwiceOpensOneCallSheet() {
        val server = ApiServer.startForApp()
        var controller: ActivityController<BookingActivity>? = null
        try {
            signInOnboarded("rider-14f")
            server.addFleet("City Cabs", 3.0, 1.5)
            placeBooking()
            server.addDriver(51.5030, -0.1190, "Marta Ruiz", "+44 7700 900123", "Blue Toyota Prius")
            controller = startBooking()
            val activity = controller.get()
            activity.runOnUiThread { app.component.elnoViaCoordinator.showElnoVia() }
            idleUntil(4000) { screen(activity).takeIf { "Marta Ruiz" in it && host(activity).childFragmentManager.primaryNavigationFragment is DriverDetailsFragment } }
            sheet(activity).first { nodeText(it) == "Call the driver" }.config[SemanticsActions.OnClick].action!!.let { it(); it() }
            idleUntil { activity.supportFragmentManager.findFragmentByTag("call")?.view }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, activity.supportFragmentManager.fragments.count { it.tag == "call" })
        } finally {
            controller?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** [user], paying cash at the harbour, opens the booking screen (a car near the pickup for the offer's ETA, not one the dispatcher assigns). */
    private fun startCashBooking(server: ApiServer, user: String): ActivityController<BookingActivity> {
        val component = app.component
        server.addFleet("City Cabs", 3.0, 1.5)
        server.addDriver(51.5020, -0.1200)
        server.addAddress("1 Harbour Street, Portside", 51.5010, -0.1200)
        signInOnboarded(user)
        component.preferences.putString("SELECTED_PAYMENT_METHOD_ID", server.addPaymentMethod(user, "cash"))
        shadowOf(component.application.getSystemService(LocationManager::class.java)).apply {
            setLocationEnabled(true)
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5011; longitude = -0.1201 })
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        return startBooking()
    }

    /** The passenger books City Cabs from the harbour to the airport on the offer screen: the sheet waits for a driver. */
    private fun bookCityCabs(activity: BookingActivity) {
        idleUntil { app.component.bookingRepository.current?.pickup?.description?.takeIf { it == "1 Harbour Street, Portside" } }
        tapOn(activity, "Where to?")
        idleUntil { screen(activity).takeIf { it.count { text -> text == "1 Harbour Street, Portside" } >= 2 } }
        idleUntil { sheet(activity).lastOrNull { SemanticsActions.SetText in it.config } }.config[SemanticsActions.SetText].action!!(AnnotatedString("airport"))
        tapOn(activity, "City Airport, Terminal 1")
        idleUntil(4000) { screen(activity).takeIf { "City Cabs" in it && it.any { text -> Regex("\\d[.,]\\d\\d").containsMatchIn(text) } } }
        tapOn(activity, "Book now")
        idleUntil(4000) { screen(activity).takeIf { "Assigning a driver" in it } }
    }

    /** The start (LauncherActivity) of the signed-in user opens the booking screen: its controller, to pause it at the end. */
    private fun startBooking(): ActivityController<BookingActivity> {
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val next = idleUntil { shadowOf(app).nextStartedActivity }
        return Robolectric.buildActivity(BookingActivity::class.java, next).setup()
    }

    private fun host(activity: BookingActivity) = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** The ride screen's Cancel, confirmed in its dialog. */
    private fun cancel(activity: BookingActivity) {
        idleUntil { sheet(activity).firstOrNull { nodeText(it) == "Cancel" } }.config[SemanticsActions.OnClick].action!!()
        val dialog = idleUntil { ShadowDialog.getLatestDialog() as AlertDialog? }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** The open reason sheet of the booking sheet's graph, once it shows something. */
    private fun reasonSheet(activity: BookingActivity, type: Class<out Fragment>): List<SemanticsNode> {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return idleUntil {
            (host.childFragmentManager.fragments.firstOrNull { type.isInstance(it) }?.view as ComposeView?)?.let { composeNodes(it) }
                ?.takeIf { all -> all.any { nodeText(it) == "Submit" || nodeText(it) == "Confirm" } }
        }
    }

    private fun tapOn(activity: BookingActivity, text: String) =
        idleUntil { sheet(activity).firstOrNull { nodeText(it) == text && SemanticsActions.OnClick in it.config } }.config[SemanticsActions.OnClick].action!!()

    private fun tap(nodes: List<SemanticsNode>, text: String) =
        nodes.first { nodeText(it) == text && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()

    /** The booking sheet's screen (the fragment's Compose view), as the user reads it. */
    private fun sheet(activity: BookingActivity): List<SemanticsNode> = bookingSheetNodes(activity)

    private fun screen(activity: BookingActivity) = sheet(activity).map { nodeText(it) }.filter { it.isNotEmpty() }

    private fun <T> idleUntil(tries: Int = 1500, found: () -> T?): T = com.belronex.passengerapp.idleUntil(tries, found)
}
