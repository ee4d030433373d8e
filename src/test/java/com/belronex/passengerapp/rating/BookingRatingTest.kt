package com.belronex.passengerapp.rating

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.account.TokenReader
import app.di.BaseApplication
import com.belronex.passengerapp.composeNodes
import com.belronex.passengerapp.settledTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rating.BookingRatingActivity
import standin.server.ApiServer

/** Rating a finished ride: the screen opened by the app's navigator for a completed booking on the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class BookingRatingTest {
    private lateinit var activity: Activity

    @Test
    fun starsCommentAndChipAreStoredOnTheServerAndASecondRatingIsRefused() {
        val server = ApiServer.startForApp()
        try {
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-3")
            val booking = server.addBooking("rider-3", "past", mapOf("pickup" to "Harbour Road 4", "fleetId" to "fleet-1"))
            server.addRatingFeedback("fleet-1", "en", "Clean car")
            val friendly = server.addRatingFeedback("fleet-1", "en", "Friendly driver")
            server.addRatingFeedback("fleet-1", "de", "Freundlicher Fahrer")
            server.addRatingFeedback("fleet-2", "en", "Late pickup")

            open(app, booking)
            // The chips come from the server after the screen shows.
            var texts = waitFor { settle().takeIf { "Clean car" in it } }
            assertTrue(texts.toString(), "Clean car" in texts && "Friendly driver" in texts)
            assertFalse(texts.toString(), "Freundlicher Fahrer" in texts || "Late pickup" in texts)
            assertFalse("no stars: not sendable", node("Submit").config.getOrNull(SemanticsProperties.Disabled) == null)

            click(node("4 stars"))
            click(node("Friendly driver"))
            node(null, editable = true).config[SemanticsActions.SetText].action?.invoke(AnnotatedString("Quick pickup"))
            settle()
            click(node("Submit"))
            val rating = waitFor { server.ratings[booking] }
            assertEquals(4f, rating.get("rating").asFloat)
            assertEquals("Quick pickup", rating.get("comment").asString)
            assertEquals(listOf(friendly), rating.getAsJsonArray("feedbackIds").map { it.asString })
            assertTrue(waitFor { activity.isFinishing.takeIf { it } })

            texts = open(app, booking)
            click(node("2 stars"))
            click(node("Submit"))
            assertEquals("Your feedback could not be sent. Please try again.", waitFor { ShadowToast.getTextOfLatestToast() })
            assertEquals(4f, server.ratings.getValue(booking).get("rating").asFloat)
        } finally {
            server.stop()
        }
    }

    private fun open(app: BaseApplication, bookingId: String): List<String> {
        app.component.openRatingScreen(bookingId)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(BookingRatingActivity::class.java.name, intent.component?.className)
        activity = Robolectric.buildActivity(BookingRatingActivity::class.java, intent).setup().get()
        return settle()
    }

    private fun <T : Any> waitFor(value: () -> T?): T {
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(50)
        }
        return value() ?: throw AssertionError("nothing came")
    }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action?.invoke()
        settle()
    }

    private fun node(text: String?, editable: Boolean = false): SemanticsNode = nodes().first {
        if (editable) SemanticsActions.SetText in it.config
        else (it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == text ||
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString() == text) && SemanticsActions.OnClick in it.config
    }

    /** The screen's texts once the server's answers have come in. */
    private fun settle(): List<String> = settledTexts(::nodes)

    private fun nodes(): List<SemanticsNode> = composeNodes(activity)
}
