package com.belronex.passengerapp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.account.TokenReader
import app.di.BaseApplication
import com.belronex.passengerapp.presentation.screens.history.presentation.HistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.ApiServer

/**
 * The ride history, opened the way the menu opens it (openRideHistory), on the signed-in user's bookings on the server
 * stand-in; a row of the upcoming tab opens that prebooking's details, whose edit screen cancels it with a reason.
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

            var texts = open(app)
            assertTrue(texts.toString(), "Elm Street 2" in texts && "Opera" in texts && "Harbour Road 4" !in texts)
            texts = select("Active")
            assertTrue(texts.toString(), "Mill Lane 9" in texts && "Elm Street 2" !in texts)
            texts = select("History")
            assertTrue(texts.toString(), "Harbour Road 4" in texts && "€22.50" in texts && "Pier 1" !in texts)

            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-8")
            texts = open(app)
            assertEquals(listOf("Upcoming", "Active", "History", "Nothing here yet."), texts)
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
                "driverName" to "Ola", "vehicle" to "Blue Volvo", "paymentMethod" to "cash", "note" to "Gate B"))
            open(app)
            select("History")
            val texts = click("Harbour Road 4")
            assertTrue(texts.toString(), listOf("Fare", "€20.00", "Booking fees", "€2.50", "Promotion", "Spring", "Discount of €4.00",
                "€18.50", "Ola", "Blue Volvo", "cash", "Gate B").all { it in texts })

            click("See fee details")
            val sheet = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("feesTooltip") as DialogFragment
            val fees = nodes(root = sheet.requireDialog().window!!.decorView).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
            assertTrue(fees.toString(), "Your booking fees" in fees)
        } finally {
            server.stop()
        }
    }

    @Test
    fun anUpcomingPrebookingOpensWithItsDateAndAddresses() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-10")
            val id = server.addBooking("rider-10", "upcoming", mapOf("pickupTime" to "2026-12-24T18:30:00Z", "pickup" to "Elm Street 2", "dropOff" to "Opera"))
            open(app)
            val texts = click("Elm Street 2")
            assertTrue(texts.toString(), listOf("Thursday 24 December 2026", "18:30", "Elm Street 2", "Opera", "Edit booking",
                "Add to calendar").all { it in texts })

            // Edit booking, cancel booking, a reason from the sheet: the server cancels the prebooking with it.
            assertTrue(click("Edit booking").toString(), "Elm Street 2" in settle())
            click("Cancel booking")
            val sheet = ShadowDialog.getLatestDialog().window!!.decorView
            click("I need to change my booking", sheet)
            click("Confirm", sheet)
            repeat(40) { if (server.cancellations[id] == null) settle() }
            assertEquals(listOf("BOOKING_CHANGE", "past"),
                listOf(server.cancellations[id]?.get("type")?.asString, server.bookings("rider-10").single().get("state").asString))
        } finally {
            server.stop()
        }
    }

    private lateinit var activity: Activity

    private fun open(app: BaseApplication): List<String> {
        app.component.rideHistoryNavigator.openRideHistory()
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(HistoryActivity::class.java.name, intent.component?.className)
        activity = Robolectric.buildActivity(HistoryActivity::class.java, intent).setup().get()
        return settle()
    }

    private fun select(tab: String): List<String> {
        nodes(merged = true).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == tab }
            .config[SemanticsActions.OnClick].action?.invoke()
        return settle()
    }

    private fun click(text: String, root: View = activity.window.decorView): List<String> {
        nodes(merged = true, root).first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .config[SemanticsActions.OnClick].action?.invoke()
        return settle()
    }

    /** The screen's texts once the server's answers have come in. */
    private fun settle(): List<String> {
        var last = emptyList<String>()
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            val now = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { t -> t.text } }
            if (now == last && now.size > 3) return now
            last = now
            Thread.sleep(50)
        }
        return last
    }

    private fun nodes(merged: Boolean = false, root: View = activity.window.decorView): List<SemanticsNode> = compose(root)
        ?.let { (it.getChildAt(0) as ViewRootForTest).semanticsOwner }
        ?.let { if (merged) it.rootSemanticsNode else it.unmergedRootSemanticsNode }
        ?.let { all(it) }.orEmpty()

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun compose(view: View): ComposeView? = when (view) {
        is ComposeView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { compose(view.getChildAt(it)) }
        else -> null
    }
}
