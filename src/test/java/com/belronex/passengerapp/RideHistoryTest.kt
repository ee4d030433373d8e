package com.belronex.passengerapp

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.provider.CalendarContract
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.account.TokenReader
import app.di.BaseApplication
import app.flows.OnboardingDestinations
import app.format.LongDateFormatter
import com.belronex.passengerapp.presentation.screens.history.presentation.HistoryActivity
import com.belronex.passengerapp.presentation.screens.payments.presentation.ManagePaymentMethodsFlowActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import standin.server.ApiServer
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * The ride history, opened the way the menu opens it (openRideHistory), on the signed-in user's bookings on the server
 * stand-in; a row of the upcoming tab opens that prebooking's details, whose edit screen moves its date or cancels it with a reason.
 */
@RunWith(RobolectricTestRunner::class)
class RideHistoryTest {
    @Test
    fun eachTabListsItsOwnRidesWithTheirPriceAndAnEmptyTabSaysSo() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-7")
            server.addBooking("rider-7", "past", mapOf("pickupTime" to "2026-03-01T10:00:00Z", "pickup" to "Harbour Road 4",
                "dropOff" to "Central Station", "fare" to 20.0, "bookingFee" to 2.5, "driverName" to "Ola", "vehicle" to "Blue Volvo"))
            server.addBooking("rider-7", "active", mapOf("pickupTime" to "2026-12-11T09:00:00Z", "pickup" to "Mill Lane 9", "dropOff" to "Airport"))
            server.addBooking("rider-7", "upcoming", mapOf("pickupTime" to "2026-12-24T18:30:00Z", "pickup" to "Elm Street 2", "dropOff" to "Opera"))
            server.addBooking("rider-8", "past", mapOf("pickupTime" to "2026-02-01T10:00:00Z", "pickup" to "Pier 1", "fare" to 9.0))

            open(app)
            idleUntil { settle().takeIf { "Mill Lane 9" in it } } // opened on the Active tab, a ride in progress (the screen read no tabSelection: Upcoming)
            var texts = select("Upcoming")
            assertTrue(texts.toString(), "Elm Street 2" in texts && "Opera" in texts && "Harbour Road 4" !in texts)
            texts = select("Active")
            assertTrue(texts.toString(), "Mill Lane 9" in texts && "Elm Street 2" !in texts)
            texts = select("History")
            assertTrue(texts.toString(), "Harbour Road 4" in texts && "€22.50" in texts && "Pier 1" !in texts)

            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-8")
            texts = open(app)
            assertEquals(listOf("Bookings", "Upcoming", "Active", "History", "Nothing here yet."), texts)
        } finally {
            server.stop()
        }
    }

    /** A ride on board (dropping off) lists its pickup in the active tab: the list hides it for the first commit's phases 9 and 11, where the trip phases' order had put on board. */
    @Test
    fun aRideOnBoardListsItsPickupInTheActiveTab() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-31")
            server.addBooking("rider-31", "active", mapOf("pickupTime" to "2026-12-11T09:00:00Z", "pickup" to "Mill Lane 9", "dropOff" to "Airport", "status" to "DROPPING_OFF"))
            open(app)
            val texts = select("Active")
            assertTrue(texts.toString(), "Mill Lane 9" in texts && "Airport" in texts)
        } finally {
            server.stop()
        }
    }

    /** The rides' page answered before the currency: the list waits for the currency (it formatted with none and crashed the app). */
    @Test
    fun aPageAnsweredBeforeTheCurrencyStillShowsItsPrices() {
        val server = ApiServer.startForApp()
        val uncaught = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) } // a device's handler ends the app
        val currency = java.util.concurrent.CountDownLatch(1)
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-30")
            server.addBooking("rider-30", "past", mapOf("pickupTime" to "2026-03-01T10:00:00Z", "pickup" to "Harbour Road 4", "fare" to 20.0, "bookingFee" to 2.5))
            // The currency answers once a page was asked for and the list then asked for the currency again (or the app crashed).
            val pageAsked = java.util.concurrent.atomic.AtomicBoolean()
            val askedAfterPage = java.util.concurrent.atomic.AtomicBoolean()
            server.held["GET /v1/bookings"] = object : java.util.concurrent.CountDownLatch(0) {
                override fun await(timeout: Long, unit: java.util.concurrent.TimeUnit) = true.also { pageAsked.set(true) }
            }
            server.held["GET /v1/config/currency"] = object : java.util.concurrent.CountDownLatch(1) {
                override fun await(timeout: Long, unit: java.util.concurrent.TimeUnit): Boolean {
                    if (pageAsked.get()) askedAfterPage.set(true)
                    return currency.await(timeout, unit)
                }
            }
            open(app)
            select("History")
            idleUntil { (askedAfterPage.get() || uncaught.isNotEmpty()).takeIf { it } }
            currency.countDown()
            val texts = idleUntil { settle().takeIf { "€22.50" in it || uncaught.isNotEmpty() } }
            assertEquals(listOf<Throwable>(), uncaught.toList())
            assertTrue(texts.toString(), "Harbour Road 4" in texts && "€22.50" in texts)
            controller.pause().stop().destroy()
        } finally {
            currency.countDown()
            Thread.setDefaultUncaughtExceptionHandler(previous)
            server.stop()
        }
    }

    /** The currency request failing, the list and a ride's details price in the app's default currency (they formatted with none and crashed the app). */
    @Test
    fun aFailedCurrencyRequestStillShowsTheListAndTheDetailsPrices() {
        val server = ApiServer.startForApp()
        val uncaught = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) } // a device's handler ends the app
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-17")
            server.addBooking("rider-17", "past", mapOf("pickupTime" to "2026-03-01T10:00:00Z", "pickup" to "Harbour Road 4", "fare" to 20.0, "bookingFee" to 2.5))
            server.failing["GET /v1/config/currency"] = 500
            open(app)
            select("History")
            var texts = idleUntil { settle().takeIf { "€22.50" in it || uncaught.isNotEmpty() } }
            assertEquals(listOf<Throwable>(), uncaught.toList())
            click("Harbour Road 4")
            texts = idleUntil { settle().takeIf { "€20.00" in it || uncaught.isNotEmpty() } }
            assertEquals(listOf<Throwable>(), uncaught.toList())
            assertTrue(texts.toString(), listOf("€20.00", "€2.50", "€22.50").all { it in texts })
            controller.pause().stop().destroy()
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
            server.stop()
        }
    }

    @Test
    fun theListsNextPageLoadsAtItsEnd() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-11")
            for (day in 1..51) server.addBooking("rider-11", "past", mapOf("pickupTime" to "${java.time.LocalDate.of(2026, 1, 1).plusDays(day.toLong())}T10:00:00Z", "pickup" to "Road $day"))
            open(app)
            select("History")
            var texts = idleUntil { settle().takeIf { "Road 51" in it } } // the 51 rides' first page, once the server's answer shows it
            assertTrue(texts.toString(), "Road 51" in texts && "Road 2" in texts && "Road 1" !in texts)
            nodes().first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 100_000f)
            repeat(40) { if ("Road 1" !in settle()) Thread.sleep(50) }
            texts = settle()
            assertEquals(51, texts.count { it.startsWith("Road ") })
        } finally {
            server.stop()
        }
    }

    /** Back in the app at the list's end, its next page loads again (the list, loaded again, ended on its first page: scrolling down asked nothing). */
    @Test
    fun backInTheAppAtTheListsEndItsNextPageLoadsAgain() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-43")
            for (day in 1..51) server.addBooking("rider-43", "past", mapOf("pickupTime" to "${java.time.LocalDate.of(2026, 1, 1).plusDays(day.toLong())}T10:00:00Z", "pickup" to "Road $day"))
            open(app)
            select("History")
            idleUntil { settle().takeIf { "Road 51" in it } }
            val end = { nodes().first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 100_000f) }
            end()
            idleUntil { settle().takeIf { "Road 1" in it } }
            end() // at the very end, the second page's row shown
            settle()
            val asked = java.util.concurrent.atomic.AtomicInteger()
            server.held["GET /v1/bookings"] = object : java.util.concurrent.CountDownLatch(0) {
                override fun await(timeout: Long, unit: java.util.concurrent.TimeUnit) = true.also { asked.incrementAndGet() }
            }
            controller.pause().stop().start().resume() // away and back: the list loads again
            idleUntil { settle().takeIf { "Road 1" !in it || asked.get() > 1 } } // its first page shown (or the next asked already)
            end()
            repeat(40) { if ("Road 1" !in settle()) Thread.sleep(50) }
            assertEquals(51, settle().count { it.startsWith("Road ") })
            controller.pause().stop().destroy()
        } finally {
            server.stop()
        }
    }

    @Test
    fun aPastRidesDetailsShowItsFareLinesAndDriver() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-9")
            server.addBooking("rider-9", "past", mapOf("pickupTime" to "2026-03-01T10:00:00Z", "pickup" to "Harbour Road 4",
                "dropOff" to "Central Station", "fare" to 20.0, "bookingFee" to 2.5, "discount" to 4.0, "promotion" to "Spring",
                "driverName" to "Ola", "vehicle" to "Blue Volvo", "paymentMethod" to "cash", "note" to "Gate B", "tip" to 3.0))
            open(app)
            select("History")
            val refreshes = { com.google.firebase.analytics.FirebaseAnalytics.getInstance(app).loggedEvents.count { it.name == "refresh" } }
            val before = refreshes()
            val texts = click("Harbour Road 4")
            assertTrue(texts.toString(), listOf("Fare", "€20.00", "Booking fees", "€2.50", "Promotion", "Spring", "Discount of €4.00",
                "€18.50", "Ola", "Blue Volvo", "Cash", "Gate B", "Tip ", "€3.00").all { it in texts }) // the tip's line (it read "Total paid"); the kind named (it read "cash")
            idleUntil { (refreshes() > before).takeIf { it } } // the details shown are logged (the first commit's refresh, on their resume)

            click("See fee details")
            val sheet = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("feesTooltip") as DialogFragment
            val fees = nodes(root = sheet.requireDialog().window!!.decorView).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
            assertTrue(fees.toString(), "Your booking fees" in fees)
        } finally {
            server.stop()
        }
    }

    /** A past ride whose driver the server names without a vehicle: its details still name the driver (no test held that a driver or a vehicle alone shows). */
    @Test
    fun aRidesDriverWithoutAVehicleIsNamedInItsDetails() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-9d")
            server.addBooking("rider-9d", "past", mapOf("pickupTime" to "2026-03-01T10:00:00Z", "pickup" to "Harbour Road 4", "fare" to 20.0, "driverName" to "Ola"))
            open(app)
            select("History")
            click("Harbour Road 4")
            idleUntil { nodes().firstOrNull { nodeText(it) == "Ola" } }
        } finally {
            server.stop()
        }
    }

    /** A promotion whose name is wider than the screen leaves its discount shown in a past ride's details (the name took the line and left the amount no width). */
    @Test
    fun aLongPromotionNameLeavesItsDiscountShown() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-9l")
            server.addBooking("rider-9l", "past", mapOf("pickupTime" to "2026-03-01T10:00:00Z", "pickup" to "Harbour Road 4", "fare" to 20.0,
                "discount" to 4.0, "promotion" to "Spring offer for new passengers of Portside ".repeat(8))) // wider than the screen (a letter is a pixel here)
            open(app)
            select("History")
            click("Harbour Road 4")
            assertTrue(nodes().single { nodeText(it) == "Discount of €4.00" }.boundsInRoot.width > 0f)
        } finally {
            server.stop()
        }
    }

    /** A ride's details answered before the currency: the details wait for the currency (they formatted with none and crashed the app). */
    @Test
    fun detailsAnsweredBeforeTheCurrencyStillShowTheirPrices() {
        val server = ApiServer.startForApp()
        val uncaught = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) } // a device's handler ends the app
        val currency = java.util.concurrent.CountDownLatch(1)
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-15")
            server.addBooking("rider-15", "past", mapOf("pickupTime" to "2026-03-01T10:00:00Z", "pickup" to "Harbour Road 4", "fare" to 20.0, "bookingFee" to 2.5))
            open(app)
            assertTrue(select("History").toString(), "€22.50" in settle())
            // The details' currency answers once they asked for it twice (their view model's init, then the details) or the app crashed.
            val asked = java.util.concurrent.atomic.AtomicInteger()
            server.held["GET /v1/config/currency"] = object : java.util.concurrent.CountDownLatch(1) {
                override fun await(timeout: Long, unit: java.util.concurrent.TimeUnit) = asked.incrementAndGet().let { currency.await(timeout, unit) }
            }
            click("Harbour Road 4")
            idleUntil { (asked.get() >= 2 || uncaught.isNotEmpty()).takeIf { it } }
            currency.countDown()
            val texts = idleUntil { settle().takeIf { "€20.00" in it || uncaught.isNotEmpty() } }
            assertEquals(listOf<Throwable>(), uncaught.toList())
            assertTrue(texts.toString(), listOf("€20.00", "€2.50", "€22.50").all { it in texts })
            controller.pause().stop().destroy()
        } finally {
            currency.countDown()
            Thread.setDefaultUncaughtExceptionHandler(previous)
            server.stop()
        }
    }

    @Test
    fun anUpcomingPrebookingOpensWithItsDateAndAddresses() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-10")
            server.addBooking("rider-10", "upcoming", mapOf("pickupTime" to "2026-12-24T18:30:00Z", "pickup" to "Elm Street 2", "dropOff" to "Opera", "fare" to 12.5))
            open(app)
            val texts = click("Elm Street 2")
            assertTrue(texts.toString(), listOf("Thursday 24 December 2026", "18:30", "Elm Street 2", "Opera", "Pay €12.50", "Edit booking",
                "Add to calendar").all { it in texts }) // its fare, as the server keeps it (it showed none)

            // Edit booking, its date: a day a month on, picked and confirmed; the server moves the prebooking, the edit screen shows it.
            assertTrue(click("Edit booking").toString(), "Elm Street 2" in settle())
            assertTrue(click("Thursday 24 December 2026").toString(), "Select the date and time of your pickup" in settle())
            val later = confirmADayAMonthOn(app)
            assertTrue(settle().toString(), listOf(LongDateFormatter(app).formatDate(later), "18:30", "Cancel booking").all { it in settle() })
            assertEquals(later.toInstant(), ZonedDateTime.parse(server.bookings("rider-10").single().get("pickupTime").asString).toInstant())
        } finally {
            server.stop()
        }
    }

    /** On a Korean device (its won have no decimals) an upcoming prebooking's fare in euros keeps its cents (it read Pay €12). */
    @Test
    fun onAKoreanDeviceAPrebookingsFareKeepsItsCents() {
        val server = ApiServer.startForApp()
        val locale = java.util.Locale.getDefault()
        try {
            java.util.Locale.setDefault(java.util.Locale.KOREA)
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-10k")
            server.addBooking("rider-10k", "upcoming", mapOf("pickupTime" to "2026-12-24T18:30:00Z", "pickup" to "Elm Street 2", "dropOff" to "Opera", "fare" to 12.5))
            open(app)
            val texts = click("Elm Street 2")
            assertTrue(texts.toString(), "Pay €12.50" in texts)
        } finally {
            java.util.Locale.setDefault(locale)
            server.stop()
        }
    }

    /** Add to calendar tapped on an upcoming prebooking while its read is out: the calendar opens once it answers (the tap did nothing). */
    @Test
    fun addToCalendarTappedBeforeThePrebookingIsReadOpensTheCalendar() = withAPrebookingWhoseReadIsHeld("rider-38") { app, server, id, read ->
        val insert = Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI)
        shadowOf(app.packageManager).addResolveInfoForIntent(insert, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "calendar.app"; name = "Calendar" } })
        server.held["GET /v1/bookings/$id"] = read
        ShadowChoreographer.setPaused(true) // frames only when the clock moves: the details' progress indicator spins
        click("Elm Street 2")
        click("Add to calendar")
        read.countDown()
        val event = idleUntil { shadowOf(app).nextStartedActivity }
        assertEquals(listOf(Intent.ACTION_INSERT, "Elm Street 2"), listOf(event.action, event.getStringExtra(CalendarContract.Events.EVENT_LOCATION)))
    }

    /** Cancel booking tapped on a prebooking's edit screen while its read is out: the reasons open once it answers (the tap did nothing). */
    @Test
    fun cancelTappedBeforeTheEditedPrebookingIsReadAsksWhy() = withAPrebookingWhoseReadIsHeld("rider-39") { _, server, id, read ->
        click("Elm Street 2")
        server.held["GET /v1/bookings/$id"] = read
        click("Edit booking")
        click("Cancel booking")
        read.countDown()
        idleUntil<Boolean> { ShadowDialog.getLatestDialog()?.window?.decorView?.let { sheet -> nodes(root = sheet).any { nodeText(it) == "I need to change my booking" }.takeIf { it } } }
    }

    /** [user]'s upcoming prebooking (Elm Street 2 to the Opera) on the opened history, then [steps], which may hold its read with the latch they get (released, and the clock's frames unpaused, after them). */
    private fun withAPrebookingWhoseReadIsHeld(user: String, steps: (BaseApplication, ApiServer, String, java.util.concurrent.CountDownLatch) -> Unit) {
        val server = ApiServer.startForApp()
        val read = java.util.concurrent.CountDownLatch(1)
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, user)
            val id = server.addBooking(user, "upcoming", mapOf("pickupTime" to "2026-12-24T18:30:00Z", "pickup" to "Elm Street 2", "dropOff" to "Opera"))
            open(app)
            steps(app, server, id, read)
            controller.pause().stop().destroy()
        } finally {
            read.countDown()
            ShadowChoreographer.setPaused(false)
            server.stop()
        }
    }

    /** Back from the date step with the connection lost, the edit screen's date still opens its step (the failed read emptied its booking: the tap did nothing). */
    @Test
    fun backOnTheEditScreenOfflineItsDateStillOpens() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-37")
            server.addBooking("rider-37", "upcoming", mapOf("pickupTime" to "2026-12-24T18:30:00Z", "pickup" to "Elm Street 2", "dropOff" to "Opera"))
            open(app)
            click("Elm Street 2")
            click("Edit booking")
            click("Thursday 24 December 2026")
            server.stop()
            (activity as FragmentActivity).onBackPressedDispatcher.onBackPressed()
            settle()
            assertTrue(settle().toString(), "Select the date and time of your pickup" in click("Thursday 24 December 2026"))
            controller.pause().stop().destroy()
        } finally {
            server.stop()
        }
    }

    /** Back from the edit screen with the connection lost, the prebooking's details still add it to the calendar (the failed read emptied their booking: the tap did nothing). */
    @Test
    fun backOnTheDetailsOfflineAddToCalendarStillOpensTheCalendar() = withAPrebookingWhoseReadIsHeld("rider-41") { app, server, _, _ ->
        val insert = Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI)
        shadowOf(app.packageManager).addResolveInfoForIntent(insert, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "calendar.app"; name = "Calendar" } })
        click("Elm Street 2")
        click("Edit booking")
        server.stop()
        (activity as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        settle()
        click("Add to calendar")
        val event = idleUntil { shadowOf(app).nextStartedActivity }
        assertEquals(listOf(Intent.ACTION_INSERT, "Elm Street 2"), listOf(event.action, event.getStringExtra(CalendarContract.Events.EVENT_LOCATION)))
    }

    /** The details' read still out when Edit booking is tapped, the destination changed there: that read, answered last, showed the old one. */
    @Test
    fun aPrebookingsDetailsReadOvertakenByItsNewDestinationShowTheNewOne() = withAPrebookingWhoseReadIsHeld("rider-42") { app, server, id, _ ->
        val first = ReachedLatch()
        server.heldAnswers["GET /v1/bookings/$id"] = first
        ShadowChoreographer.setPaused(true) // frames only when the clock moves: the details' progress indicator spins
        click("Elm Street 2")
        assertTrue(first.reached.await(10, java.util.concurrent.TimeUnit.SECONDS))
        server.heldAnswers.clear()
        click("Edit booking")
        ShadowChoreographer.setPaused(false)
        airportForTheOpera()
        repeat(40) { if ("Cancel booking" !in settle()) Thread.sleep(50) }
        (activity as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        repeat(40) { if ("City Airport, Terminal 1" !in settle()) Thread.sleep(50) }
        assertTrue(settle().toString(), "City Airport, Terminal 1" in settle())
        first.countDown() // the details' first read answers last
        repeat(40) { if (app.component.apiClient.okHttpClient.dispatcher.runningCallsCount() > 0) settle() }
        assertTrue(settle().toString(), "City Airport, Terminal 1" in settle() && "Opera" !in settle())
    }

    /** Left on the edit screen's date step (the history destroyed while away, made again on the return), the date confirmed shows, the app not ended (read before its edit screen's start, the fare had no currency). */
    @Test
    fun aDateConfirmedAfterTheHistoryWasMadeAgainShows() {
        val uncaught = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) } // a device's handler ends the app
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-35")
            server.addBooking("rider-35", "upcoming", mapOf("pickupTime" to "2026-12-24T18:30:00Z", "pickup" to "Elm Street 2", "dropOff" to "Opera", "fare" to 12.5))
            open(app)
            click("Elm Street 2")
            click("Edit booking")
            assertTrue(click("Thursday 24 December 2026").toString(), "Select the date and time of your pickup" in settle())
            val saved = android.os.Bundle()
            controller.pause().stop().saveInstanceState(saved).destroy()
            controller = Robolectric.buildActivity(HistoryActivity::class.java, controller.intent).setup(saved)
            activity = controller.get()
            val later = confirmADayAMonthOn(app)
            assertTrue(settle().toString(), listOf(LongDateFormatter(app).formatDate(later), "Pay €12.50").all { it in settle() })
            assertEquals(listOf<Throwable>(), uncaught.toList())
        } finally {
            server.stop()
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    /** A new date confirmed on the edit screen's date step and saved while the app is away: the step closes on its return (it stayed open, its Confirm offered again). */
    @Test
    fun aDateSavedWhileTheAppIsAwayClosesItsStepOnItsReturn() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-35a")
            val id = server.addBooking("rider-35a", "upcoming", mapOf("pickupTime" to "2026-12-24T18:30:00Z", "pickup" to "Elm Street 2", "dropOff" to "Opera", "fare" to 12.5))
            open(app)
            click("Elm Street 2")
            click("Edit booking")
            click("Thursday 24 December 2026")
            answeredWhileAway(server, "PUT /v1/bookings/$id", controller) { confirmADayAMonthOn(app) }
            assertTrue(settle().toString(), "Select the date and time of your pickup" !in settle())
        } finally {
            server.stop()
        }
    }

    /** On a Los Angeles clock, a prebooking at 02:30 moved from a day in April to one in March after the clocks sprang forward keeps 02:30 (the picker set its month first, on the day they sprang forward: 03:30 was sent). */
    @Test
    fun aDateMovedPastTheDayTheClocksSprangForwardKeepsItsTime() {
        val zone = java.util.TimeZone.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/Los_Angeles"))
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-36")
            val rules = ZoneId.systemDefault().rules
            val spring = generateSequence(rules.nextTransition(Instant.now())) { rules.nextTransition(it.instant) }.first { it.isGap }.dateTimeBefore.toLocalDate()
            val booked = spring.plusMonths(1).atTime(2, 30).atZone(ZoneId.systemDefault())
            val moved = spring.plusDays(6).atTime(2, 30).atZone(ZoneId.systemDefault())
            server.addBooking("rider-36", "upcoming", mapOf("pickupTime" to booked.toInstant().toString(), "pickup" to "Elm Street 2", "dropOff" to "Opera"))
            open(app)
            click("Elm Street 2")
            click("Edit booking")
            click(LongDateFormatter(app).formatDate(booked))
            click(LongDateFormatter(app).formatDate(booked))
            val picker = (0 until 40).firstNotNullOf { settle(); ShadowDialog.getLatestDialog() as? DatePickerDialog }
            picker.updateDate(moved.year, moved.monthValue - 1, moved.dayOfMonth)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            settle()
            click("Confirm")
            repeat(40) { if (LongDateFormatter(app).formatDate(moved) !in settle()) Thread.sleep(50) }
            assertEquals(moved.toInstant(), ZonedDateTime.parse(server.bookings("rider-36").single().get("pickupTime").asString).toInstant())
        } finally {
            server.stop()
            java.util.TimeZone.setDefault(zone)
        }
    }

    /** An upcoming prebooking's details close by their toolbar's icon (the first commit's view model's cancelIcon), back on the list. */
    @Test
    fun anUpcomingPrebookingsDetailsCloseByTheirIcon() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-32")
            server.addBooking("rider-32", "upcoming", mapOf("pickupTime" to "2026-12-24T18:30:00Z", "pickup" to "Elm Street 2", "dropOff" to "Opera"))
            open(app)
            assertTrue("Edit booking" in click("Elm Street 2"))
            nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "toolbarNavigationIcon" }.config[SemanticsActions.OnClick].action?.invoke()
            val texts = settle()
            assertTrue(texts.toString(), "Upcoming" in texts && "Edit booking" !in texts && !activity.isFinishing)
        } finally {
            server.stop()
        }
    }

    /** The list closes by its toolbar's icon (the first commit's view model's toolbarState, requestDismiss), which the screen had dropped. */
    @Test
    fun theListClosesByItsIcon() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-33")
            open(app)
            nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "toolbarNavigationIcon" }.config[SemanticsActions.OnClick].action?.invoke()
            assertTrue(activity.isFinishing)
            controller.pause().stop().destroy()
        } finally {
            server.stop()
        }
    }

    /** The edit screen's destination and pickup, each changed through the first commit's history searches, on the server; its flight. */
    @Test
    fun anUpcomingPrebookingsAddressesAreChangedFromItsEditScreen() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-11")
            val id = server.addBooking("rider-11", "upcoming", mapOf("pickupTime" to "2026-12-24T18:30:00Z", "pickup" to "Elm Street 2", "dropOff" to "Opera"))
            open(app)
            click("Elm Street 2")
            assertTrue(click("Edit booking").toString(), "Opera" in settle())
            fun search(shown: String, typed: String, chosen: String, away: Boolean = false) {
                click(shown)
                (0 until 40).firstNotNullOf { nodes().firstOrNull { SemanticsActions.SetText in it.config } ?: run { settle(); null } }
                    .config[SemanticsActions.SetText].action!!(AnnotatedString(typed))
                if (away) answeredWhileAway(server, "PUT /v1/bookings/$id", controller) { click(chosen) } else click(chosen)
                repeat(40) { if (chosen !in settle()) Thread.sleep(50) }
            }
            search("Opera", "airport", "City Airport, Terminal 1", away = true) // saved while the app is away: the search closes on its return
            search("Elm Street 2", "station", "Central Station, Portside")
            assertEquals(listOf("Central Station, Portside", "City Airport, Terminal 1"),
                server.bookings("rider-11").single().let { listOf(it.get("pickup").asString, it.get("dropOff").asString) })
            assertTrue(settle().toString(), listOf("Central Station, Portside", "City Airport, Terminal 1", "Cancel booking").all { it in settle() })

            // Its flight, in the history's flight info sheet (HistoryEditPrebookingCaltaRixFragment), which closes by its
            // toolbar's icon (the first commit's view model's close icon, requestDismiss); opened again, the number typed is the server's.
            fun flightSheet() = (0 until 40).firstNotNullOf { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && nodes(root = it.window!!.decorView)
                .count { n -> SemanticsActions.SetText in n.config } > 1 } ?: run { settle(); null } }
            click("Flight tracker")
            val closed = flightSheet()
            nodes(root = closed.window!!.decorView).first { it.config.getOrNull(SemanticsProperties.TestTag) == "toolbarNavigationIcon" }
                .config[SemanticsActions.OnClick].action?.invoke()
            settle()
            assertTrue(!closed.isShowing)
            click("Flight tracker")
            val flight = flightSheet().window!!.decorView
            nodes(root = flight).filter { SemanticsActions.SetText in it.config }[1].config[SemanticsActions.SetText].action!!(AnnotatedString("ba123"))
            answeredWhileAway(server, "PUT /v1/bookings/$id", controller) { click("Share my arrival time", flight) } // saved while the app is away: the sheet closes on its return
            repeat(40) { if (server.bookings("rider-11").single().get("flightNumber")?.asString == null) settle() }
            idleUntil { ShadowDialog.getLatestDialog().takeIf { !it.isShowing } } // closed once the app has the answer (the server keeps the flight before it answers)
            assertEquals("BA123", server.bookings("rider-11").single().get("flightNumber")?.asString)
        } finally {
            server.stop()
        }
    }

    /** The edit screen's vehicle: the fleets' offers for the booking's route; another fleet's chosen is the prebooking's on the server. */
    @Test
    fun anUpcomingPrebookingsVehicleIsChangedFromItsEditScreen() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-12")
            val fleet = server.addFleet("City Cabs", 3.0, 1.5)
            server.addFleet("Royal Taxis", 5.2, 2.0)
            val route = mapOf("origin" to mapOf("latitude" to 51.5010, "longitude" to -0.1200), "destination" to mapOf("latitude" to 51.5100, "longitude" to -0.1200))
            val id = server.addBooking("rider-12", "upcoming", mapOf("pickupTime" to "2026-12-24T18:30:00Z", "pickup" to "Elm Street 2", "dropOff" to "Opera",
                "fare" to 4.5, "fleet" to "City Cabs", "fleetId" to fleet, "route" to route))
            open(app)
            click("Elm Street 2")
            click("Edit booking")
            click("City Cabs")
            repeat(40) { if (!settle().containsAll(listOf("Choose a vehicle", "Royal Taxis", "Pay €4.50"))) Thread.sleep(50) } // the offers, and the current one's card
            click("Royal Taxis")
            click("Book")
            assertTrue(settle().toString(), listOf("Royal Taxis", "Cancel booking").all { it in settle() })
            assertEquals(listOf("Royal Taxis", 7.2), server.booking("rider-12", id)!!.let { listOf(it.get("fleet").asString, it.get("fare").asDouble) })
        } finally {
            server.stop()
        }
    }

    /** The edit screen read again on its return while the server was slow, its destination then changed: that read, answered last, showed the old one. */
    @Test
    fun aPrebookingsReadOvertakenByItsNewDestinationShowsTheNewOne() = withAPrebookingWhoseReadIsHeld("rider-40") { app, server, id, _ ->
        click("Elm Street 2")
        assertTrue(click("Edit booking").toString(), "Opera" in settle())
        val read = ReachedLatch()
        server.heldAnswers["GET /v1/bookings/$id"] = read
        controller.pause().resume() // read again on its return: its answer, the destination before the change, on its way
        assertTrue(read.reached.await(10, java.util.concurrent.TimeUnit.SECONDS))
        server.heldAnswers.clear()
        airportForTheOpera()
        repeat(40) { if ("City Airport, Terminal 1" !in settle()) Thread.sleep(50) }
        read.countDown() // the earlier read's answer comes in last
        repeat(40) { if (app.component.apiClient.okHttpClient.dispatcher.runningCallsCount() > 0) settle() }
        assertTrue(settle().toString(), "City Airport, Terminal 1" in settle() && "Opera" !in settle())
    }

    /** On the edit screen, the Opera's search: "airport" typed and City Airport chosen as the destination. */
    private fun airportForTheOpera() {
        click("Opera")
        (0 until 40).firstNotNullOf { nodes().firstOrNull { SemanticsActions.SetText in it.config } ?: run { settle(); null } }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("airport"))
        click("City Airport, Terminal 1")
    }

    /** Turned (the activity recreated) on each screen, the list still opens a ride's details and an upcoming prebooking's edit, the details their fees. */
    @Test
    fun afterATurnTheListTheDetailsAndThePrebookingStillOpenTheirScreens() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-12")
            server.addBooking("rider-12", "past", mapOf("pickupTime" to "2026-03-01T10:00:00Z", "pickup" to "Harbour Road 4", "fare" to 20.0, "bookingFee" to 2.5))
            server.addBooking("rider-12", "upcoming", mapOf("pickupTime" to "2026-12-24T18:30:00Z", "pickup" to "Elm Street 2", "dropOff" to "Opera"))
            open(app)
            turn()
            click("Elm Street 2")
            turn()
            assertTrue(click("Edit booking").toString(), "Cancel booking" in settle())
            open(app)
            select("History")
            turn()
            select("History")
            click("Harbour Road 4")
            turn()
            click("See fee details")
            assertTrue((activity as FragmentActivity).supportFragmentManager.findFragmentByTag("feesTooltip") is DialogFragment)
        } finally {
            server.stop()
        }
    }

    /** Turned on a prebooking's details, the history's screen from before the turn is let go (Hilt's retained holder kept it). */
    @Test
    fun afterATurnTheScreenBeforeItIsLetGo() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-34")
            server.addBooking("rider-34", "upcoming", mapOf("pickupTime" to "2026-12-24T18:30:00Z", "pickup" to "Elm Street 2", "dropOff" to "Opera"))
            open(app)
            click("Elm Street 2")
            val before = java.lang.ref.WeakReference(activity)
            turn()
            repeat(5) { if (before.get() != null) { System.gc(); Thread.sleep(50) } }
            assertEquals(null, before.get())
            controller.pause().stop().destroy()
        } finally {
            server.stop()
        }
    }

    /** Turned with its flight sheet open, the edit screen's flight sheet still closes once the flight is sent. */
    @Test
    fun aFlightSheetTurnedStillClosesOnceSent() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-13")
            server.addBooking("rider-13", "upcoming", mapOf("pickupTime" to "2026-12-24T18:30:00Z", "pickup" to "Elm Street 2", "dropOff" to "Opera"))
            open(app)
            click("Elm Street 2")
            assertTrue(click("Edit booking").toString(), "Opera" in settle())
            click("Flight tracker")
            turn()
            val flight = (0 until 40).firstNotNullOf { ShadowDialog.getLatestDialog()?.window?.decorView
                ?.takeIf { nodes(root = it).count { n -> SemanticsActions.SetText in n.config } > 1 } ?: run { settle(); null } }
            nodes(root = flight).filter { SemanticsActions.SetText in it.config }[1].config[SemanticsActions.SetText].action!!(AnnotatedString("ba123"))
            click("Share my arrival time", flight)
            repeat(40) { if (server.bookings("rider-13").single().get("flightNumber")?.asString == null) settle() }
            val sheet = com.belronex.passengerapp.R.id.historyEditPrebookingCaltaRixFragment
            repeat(40) { if (androidx.navigation.Navigation.findNavController(activity, com.belronex.passengerapp.R.id.containerFrameLayout).currentDestination?.id == sheet) settle() }
            assertTrue(androidx.navigation.Navigation.findNavController(activity, com.belronex.passengerapp.R.id.containerFrameLayout).currentDestination?.id != sheet)
        } finally {
            server.stop()
        }
    }


    /** The prebooking's flight, as the server keeps it, is on the edit screen and fills its flight sheet (the sheet opened empty). */
    @Test
    fun anUpcomingPrebookingsFlightFillsItsFlightSheet() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-20")
            server.addBooking("rider-20", "upcoming", mapOf("pickupTime" to "2026-12-24T18:30:00Z", "pickup" to "Elm Street 2", "dropOff" to "Opera",
                "flightInfo" to mapOf("number" to "BA123", "airline" to "British Airways", "terminal" to "T5")))
            open(app)
            click("Elm Street 2")
            assertTrue(click("Edit booking").toString(), "BA123" in settle()) // its row showed "Flight tracker"
            click("BA123")
            val fields = idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.let { sheet ->
                nodes(root = sheet).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }.takeIf { "BA123" in it } } }
            assertTrue(fields.toString(), "British Airways" in fields && "T5" in fields)
            controller.pause().stop().destroy()
        } finally {
            server.stop()
        }
    }

    /** Cancelled from its edit screen, the prebooking is gone from the upcoming list it returns to (the list showed it still). */
    @Test
    fun aCancelledPrebookingIsGoneFromTheUpcomingList() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-16")
            val id = server.addBooking("rider-16", "upcoming", mapOf("pickupTime" to "2026-12-24T18:30:00Z", "pickup" to "Elm Street 2", "dropOff" to "Opera"))
            server.addBooking("rider-16", "upcoming", mapOf("pickupTime" to "2026-12-25T18:30:00Z", "pickup" to "Oak Road 5", "dropOff" to "Zoo"))
            open(app)
            click("Elm Street 2")
            click("Edit booking")
            click("Cancel booking")
            val sheet = idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView } // the reasons, once the edit screen has read the booking (a Cancel before opens them then)
            click("I need to change my booking", sheet)
            // Its answer arrives while the app is away, then the device turns: the list comes back on its return (a stopped
            // activity's navigation is dropped; the turn ended the activity it waited on, the new one takes it).
            answeredWhileAway(server, "POST /v1/bookings/$id/cancel", controller, turned = true) { click("Submit", sheet) }
            activity = controller.get()
            idleUntil { server.cancellations[id] }
            val texts = idleUntil(100) { settle().takeIf { "Oak Road 5" in it && "Elm Street 2" !in it } }
            assertEquals(listOf("BOOKING_CHANGE", "Zoo"), listOf(server.cancellations[id]?.get("type")?.asString, texts.last()))
            controller.pause().stop().destroy()
        } finally {
            server.stop()
        }
    }

    /** Back from a past ride's details, the list shows the History tab it was opened from (it showed the Upcoming tab). */
    @Test
    fun backFromARidesDetailsTheListShowsTheTabItWasOpenedFrom() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-18")
            server.addBooking("rider-18", "past", mapOf("pickupTime" to "2026-03-01T10:00:00Z", "pickup" to "Harbour Road 4", "fare" to 20.0))
            server.addBooking("rider-18", "upcoming", mapOf("pickupTime" to "2026-12-24T18:30:00Z", "pickup" to "Elm Street 2", "dropOff" to "Opera"))
            open(app)
            select("History")
            assertTrue(click("Harbour Road 4").toString(), "Fare" in settle())
            @Suppress("DEPRECATION") activity.onBackPressed()
            val texts = idleUntil { settle().takeIf { "Harbour Road 4" in it || "Elm Street 2" in it } }
            assertTrue(texts.toString(), "Harbour Road 4" in texts && "Elm Street 2" !in texts)
            controller.pause().stop().destroy()
        } finally {
            server.stop()
        }
    }

    /** A ride's "See fee details" tapped twice before its tooltip opened (a quick double tap): one tooltip (two stacked, closed it showed again). */
    @Test
    fun seeFeeDetailsTappedTwiceOpensOneTooltip() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-18f")
            server.addBooking("rider-18f", "past", mapOf("pickupTime" to "2026-03-01T10:00:00Z", "pickup" to "Harbour Road 4", "fare" to 20.0, "bookingFee" to 2.5))
            open(app)
            select("History")
            click("Harbour Road 4")
            idleUntil { nodes(merged = true).firstOrNull { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "See fee details" } } }
                .config[SemanticsActions.OnClick].action!!.let { it(); it() }
            settle()
            assertEquals(1, (activity as FragmentActivity).supportFragmentManager.fragments.count { it.tag == "feesTooltip" })
        } finally {
            server.stop()
        }
    }

    /** A ride's row tapped twice before its details opened (a quick double tap): one details screen, so back is on the list (it showed the details again). */
    @Test
    fun aRowTappedTwiceOpensItsDetailsOnce() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-18d")
            server.addBooking("rider-18d", "past", mapOf("pickupTime" to "2026-03-01T10:00:00Z", "pickup" to "Harbour Road 4", "fare" to 20.0))
            open(app)
            select("History")
            idleUntil { nodes(merged = true).firstOrNull { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Harbour Road 4" } } }
                .config[SemanticsActions.OnClick].action!!.let { it(); it() }
            assertTrue("Fare" in settle())
            @Suppress("DEPRECATION") activity.onBackPressed()
            idleUntil { settle().takeIf { "Harbour Road 4" in it && "Fare" !in it } }
            controller.pause().stop().destroy()
        } finally {
            server.stop()
        }
    }

    /** "Other reason" submitted twice before its typed sheet opened (a quick double tap): one typed sheet (two stacked, back showed it again). */
    @Test
    fun otherReasonSubmittedTwiceOpensOneTypedSheet() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-16d")
            server.addBooking("rider-16d", "upcoming", mapOf("pickupTime" to "2026-12-24T18:30:00Z", "pickup" to "Elm Street 2", "dropOff" to "Opera"))
            open(app)
            click("Elm Street 2")
            click("Edit booking")
            click("Cancel booking")
            val sheet = idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView } // the reasons, once the edit screen has read the booking (a Cancel before opens them then)
            click("Other reason", sheet)
            nodes(merged = true, sheet).first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Submit" } }
                .config[SemanticsActions.OnClick].action!!.let { it(); it() }
            val sheets = (activity as FragmentActivity).supportFragmentManager.findFragmentById(com.belronex.passengerapp.R.id.containerFrameLayout)!!.childFragmentManager
            val typed = { sheets.fragments.filter { it is com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.cancellationreason.HistoryConfirmationCustomCancellationReasonBottomSheetFragment } }
            idleUntil { typed().firstOrNull()?.view }
            assertEquals(1, typed().size)
            controller.pause().stop().destroy()
        } finally {
            server.stop()
        }
    }

    /** A stop on the edit screen tapped twice before its search opened (a quick double tap): one stop search, so back is on the edit screen (it showed the search again). */
    @Test
    fun aStopTappedTwiceOpensItsSearchOnce() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-11d")
            server.addBooking("rider-11d", "upcoming", mapOf("pickupTime" to "2026-12-24T18:30:00Z", "pickup" to "Elm Street 2", "dropOff" to "Opera", "stops" to listOf("Mill Lane")))
            open(app)
            click("Elm Street 2")
            assertTrue(click("Edit booking").toString(), "Mill Lane" in settle())
            nodes(merged = true).first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Mill Lane" } }
                .config[SemanticsActions.OnClick].action!!.let { it(); it() }
            assertTrue("Search for an address" in settle())
            @Suppress("DEPRECATION") activity.onBackPressed()
            assertTrue("Cancel booking" in settle())
            controller.pause().stop().destroy()
        } finally {
            server.stop()
        }
    }

    /** A past ride's details close by their toolbar's cross (the view model's close icon: the screen drew no toolbar). */
    @Test
    fun aRidesDetailsCloseByTheirToolbarsCross() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-20")
            server.addBooking("rider-20", "past", mapOf("pickupTime" to "2026-03-01T10:00:00Z", "pickup" to "Harbour Road 4", "fare" to 20.0))
            open(app)
            select("History")
            assertTrue(click("Harbour Road 4").toString(), "Fare" in settle())
            val cross = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "toolbarNavigationIcon" }
            assertTrue(settle().toString(), cross != null)
            cross!!.config[SemanticsActions.OnClick].action?.invoke()
            val texts = idleUntil { settle().takeIf { "Fare" !in it && "Harbour Road 4" in it } }
            assertTrue(texts.toString(), "History" in texts && !activity.isFinishing)
            controller.pause().stop().destroy()
        } finally {
            server.stop()
        }
    }

    /** A ride's details left by back while they load, then another ride's opened: the first's read failing later leaves them shown (they said they could not be loaded). */
    @Test
    fun anotherRidesDetailsStayWhenTheReadOfTheRideLeftFails() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-22")
            val left = server.addBooking("rider-22", "past", mapOf("pickupTime" to "2026-03-01T10:00:00Z", "pickup" to "Harbour Road 4", "fare" to 20.0))
            server.addBooking("rider-22", "past", mapOf("pickupTime" to "2026-03-02T10:00:00Z", "pickup" to "Elm Street 9", "fare" to 30.0))
            open(app)
            select("History")
            val answer = java.util.concurrent.CountDownLatch(1).also { server.held["GET /v1/bookings/$left"] = it }
            click("Harbour Road 4")
            @Suppress("DEPRECATION") activity.onBackPressed()
            server.held.clear()
            assertTrue("Fare" in click("Elm Street 9"))
            server.failing["GET /v1/bookings/$left"] = 500
            answer.countDown()
            repeat(25) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20) }
            assertTrue(settle().toString(), "Elm Street 9" in settle())
            controller.pause().stop().destroy()
        } finally {
            server.stop()
        }
    }

    /** A past ride paid with a card deleted since: its details still name the card (they read "card", the server's code for its kind). */
    @Test
    fun aRidePaidWithACardDeletedSinceStillNamesIt() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            signIn("rider-23")
            server.setSetting("paymentMethodSettings", mapOf("isCreditCardEnabled" to true))
            val card = server.addPaymentMethod("rider-23", "card", "Visa 4242", provider = "stripe")
            server.addBooking("rider-23", "past", mapOf("pickupTime" to "2026-03-01T10:00:00Z", "pickup" to "Harbour Road 4", "fare" to 20.0,
                "paymentMethod" to "card", "paymentMethodId" to card))
            // The card deleted from its actions in the payment methods.
            val methods = openFlow(OnboardingDestinations.PAYMENT_METHODS, null, ManagePaymentMethodsFlowActivity::class.java)
            idleUntil { composeNodes(methods).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("More options") } }
                .config[SemanticsActions.OnClick].action!!()
            idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.let { composeNodes(it).firstOrNull { n -> nodeText(n) == "Delete" && SemanticsActions.OnClick in n.config } } }
                .config[SemanticsActions.OnClick].action!!()
            idleUntil { server.paymentMethods("rider-23").takeIf { it.isEmpty() } }
            open(app)
            select("History")
            val texts = click("Harbour Road 4")
            assertTrue(texts.toString(), "Visa 4242" in texts)
            controller.pause().stop().destroy()
        } finally {
            server.stop()
        }
    }

    /** A tab whose page failed says so and shows none of another tab's rides (it showed the tab shown before it, or nothing). */
    @Test
    fun aTabWhosePageFailedShowsNoOtherTabsRides() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-19")
            server.addBooking("rider-19", "past", mapOf("pickupTime" to "2026-03-01T10:00:00Z", "pickup" to "Harbour Road 4", "fare" to 20.0))
            server.addBooking("rider-19", "upcoming", mapOf("pickupTime" to "2026-12-24T18:30:00Z", "pickup" to "Elm Street 2", "dropOff" to "Opera"))
            server.failing["GET /v1/bookings"] = 500
            open(app)
            idleUntil { settle().takeIf { "Something went wrong" in it } }
            server.failing.clear()
            select("History")
            idleUntil { settle().takeIf { "Harbour Road 4" in it } }
            val texts = select("Upcoming")
            assertEquals(listOf("Bookings", "Upcoming", "Active", "History", "Something went wrong"), texts)
            controller.pause().stop().destroy()
        } finally {
            server.stop()
        }
    }

    /** Turned while the list's page is still out, then answered: the tab lists its rides once (loaded again at the turn, twice). */
    @Test
    fun turnedWhileTheListLoadsTheTabListsItsRidesOnce() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-21")
            server.addBooking("rider-21", "upcoming", mapOf("pickupTime" to "2026-12-24T18:30:00Z", "pickup" to "Elm Street 2", "dropOff" to "Opera"))
            val answer = java.util.concurrent.CountDownLatch(1).also { server.held["GET /v1/bookings"] = it }
            app.component.rideHistoryNavigator.openRideHistory()
            controller = Robolectric.buildActivity(HistoryActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            turn()
            answer.countDown()
            val texts = idleUntil { settle().takeIf { "Elm Street 2" in it } }
            assertEquals(texts.toString(), 1, texts.count { it == "Elm Street 2" })
            controller.pause().stop().destroy()
        } finally {
            server.stop()
        }
    }

    private lateinit var activity: Activity
    private lateinit var controller: ActivityController<HistoryActivity>

    private fun turn() {
        controller.recreate()
        activity = controller.get()
        settle()
    }

    /** On the edit screen's date step of the prebooking for 24 December: a day a month on, picked and confirmed, until it shows. */
    private fun confirmADayAMonthOn(app: BaseApplication): ZonedDateTime {
        click("Thursday 24 December 2026")
        val later = ZonedDateTime.now().plusMonths(1).with(Instant.parse("2026-12-24T18:30:00Z").atZone(ZoneId.systemDefault()).toLocalTime())
        val picker = (0 until 40).firstNotNullOf { settle(); ShadowDialog.getLatestDialog() as? DatePickerDialog }
        picker.updateDate(later.year, later.monthValue - 1, later.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        click("Confirm")
        repeat(40) { if (LongDateFormatter(app).formatDate(later) !in settle()) Thread.sleep(50) }
        return later
    }

    private fun open(app: BaseApplication): List<String> {
        app.component.rideHistoryNavigator.openRideHistory()
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(HistoryActivity::class.java.name, intent.component?.className)
        controller = Robolectric.buildActivity(HistoryActivity::class.java, intent).setup()
        activity = controller.get()
        return settle()
    }

    private fun select(tab: String): List<String> {
        nodes(merged = true).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == tab }
            .config[SemanticsActions.OnClick].action?.invoke()
        return settle()
    }

    private fun click(text: String, root: View = activity.window.decorView): List<String> {
        // the node once the server's answer shows it
        (0 until 40).firstNotNullOfOrNull { nodes(merged = true, root).firstOrNull { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } ?: run { settle(); null } }!!
            .config[SemanticsActions.OnClick].action?.invoke()
        return settle()
    }

    /** The screen's texts once the server's answers have come in. */
    private fun settle(): List<String> = settledTexts(atLeast = 4) { nodes() } // more than the title and the three tabs

    private fun nodes(merged: Boolean = false, root: View = activity.window.decorView): List<SemanticsNode> = composeNodes(root, merged)
}
