/*
 * Runs the rating form of BookingRatingViewModel for a past ride on the ApiServer: loading its
 * feedback chips, enabling submit by comment length, sending the rating, and the message when the
 * server refuses a second rating. The ride and the chip are added under one fleet id, so the chip
 * offered for this ride is the one added. Each step runs or waits on the main looper, because the
 * form posts its state.
 */
package rules.rest

import androidx.test.core.app.ApplicationProvider
import app.di.BaseApplication
import app.rating.RatingPrompt
import com.belronex.passengerapp.signInOnboarded
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rating.BookingRatingViewModel
import org.robolectric.shadows.ShadowToast
import standin.server.ApiServer

/** The rating form (app.rating2.RatingViewModel). */
@RunWith(RobolectricTestRunner::class)
class RatingFormTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    @Test
    fun aCommentOver1000CharactersIsRefusedAChipTappedTwiceIsNotSentAndARefusedRatingSaysSo() {
        val server = ApiServer.startForApp()
        try {
            val c = app.component
            signInOnboarded("rider-r2")
            val ride = server.addBooking("rider-r2", "past", mapOf("fleetId" to "fleet-r", "fare" to 10.0))
            val chip = server.addRatingFeedback("fleet-r", "en", "Clean car")
            val form = BookingRatingViewModel(app, c.ratingRepository, tracking.Tracker(), RatingPrompt(c.preferences, c.applicationInfoRepository),
                ratingfeedback.FetchRatingFeedbacksUseCaseImpl(ratingapi.RatingFeedbackApi(c.ratingService)), c.ratedBookingIds, {}, {}, {})
            form.bookingId = ride
            form.load()
            // Returns once the feedback options have been posted.
            val chips = waitFor { form.feedbackOptions.value }
            assertEquals(listOf("Clean car"), chips.map { it.value })
            fun enabled() = waitFor { form.submitButton.value }.isEnabled

            // A rating of 5 is given first, so the submit button's state then depends only on the
            // comment.
            form.ratingState.value!!.onRatingChanged(5f)
            idle()
            fun comment(text: String) { form.ratingForm.value.onValueChange(text, null); idle() }
            // 1001 characters, one over the limit, disables submit.
            comment("x".repeat(1001))
            assertEquals(false, enabled())
            comment("  " + "x".repeat(1000) + " ") // trimmed, it is 1000
            assertEquals(true, enabled())

            // Selecting the same chip twice deselects it, so the sent rating is expected to carry
            // no feedback ids.
            repeat(2) { form.feedbackItems!!.single().onRatingOptionSelected!!(chip) }
            form.submitButton.value!!.onClick()
            // The server keeps each received rating under its ride id as JSON, read here for the
            // rating value and the size of the feedbackIds array.
            val sent = waitFor { server.ratings[ride] }
            assertEquals(listOf(5f, 0), listOf(sent.get("rating").asFloat, sent.getAsJsonArray("feedbackIds").size()))

            form.submitButton.value!!.onClick() // rated already: the server refuses
            assertEquals("Your feedback could not be sent. Please try again.", waitFor { ShadowToast.getTextOfLatestToast() }) // errorMessage is cleared on close
        } finally {
            idle()
            server.stop()
        }
    }
}
