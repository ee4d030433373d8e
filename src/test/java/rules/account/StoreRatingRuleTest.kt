/*
 * Drives BookingRatingViewModel, built from the app's component, through a rating and its
 * dismissal, and records whether its store-rating callback fired. RatingPrompt keeps its state in
 * component.preferences, so the prompt getter can build a new instance each time and still see
 * earlier prompts. A local ApiServer runs for the whole test.
 */
package rules.account

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.BaseApplication
import app.rating.RatingPrompt
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.ApiServer
import ui.model.RatingBarModel
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** A closed rating asks for a store rating: above three stars, once a version, never after the user agreed. */
@RunWith(RobolectricTestRunner::class)
class StoreRatingRuleTest {
    private val component = ApplicationProvider.getApplicationContext<BaseApplication>().component
    private val prompt get() = RatingPrompt(component.preferences, component.applicationInfoRepository)

    /** Closes a rating of [stars]: whether it asked for the store rating. */
    private fun asksAfter(stars: Float): Boolean {
        var asked = false
        // The close callback releases this latch, so the method returns only after the screen has
        // finished, or after the ten-second timeout.
        val closed = CountDownLatch(1)
        val screen = rating.BookingRatingViewModel(
            component.application, component.ratingRepository, tracking.Tracker(),
            prompt,
            ratingfeedback.FetchRatingFeedbacksUseCaseImpl(ratingapi.RatingFeedbackApi(component.ratingService)),
            component.ratedBookingIds, { closed.countDown() }, {}, { asked = true },
        )
        // postValue delivers on the main looper, so the looper is idled before the dismiss reads
        // the rating.
        screen.ratingState.postValue(RatingBarModel(stars, 5) {})
        shadowOf(Looper.getMainLooper()).idle()
        screen.requestDismiss()
        closed.await(10, TimeUnit.SECONDS)
        return asked
    }

    @Test
    fun aRatingAboveThreeAsksUnlessThisVersionAskedOrTheUserAgreed() {
        val server = ApiServer.startForApp()
        try {
            assertEquals(false, asksAfter(3f))
            assertEquals(true, asksAfter(4f))
            // Records a prompt for the current version in preferences, so the next five-star
            // rating does not ask.
            prompt.showRatingPrompt()
            assertEquals(false, asksAfter(5f))
            component.preferences.putString("LAST_VERSION_NAME_RATING_PROMPT_SHOWN", "0.1-older")
            // Even with an older version recorded, the user's acceptance stops any further asking.
            component.preferences.putBoolean("HAS_USER_ACCEPTED_TO_RATE_ON_STORE", null, true)
            assertEquals(false, asksAfter(5f))
        } finally {
            server.stop()
        }
    }
}
