/*
 * Adds completed bookings for rider-1 to a local ApiServer at chosen ages and checks what
 * requestUnratedBookingUseCase offers after each one. Signing in as rider-1 through the access
 * token is what ties the server's bookings to this user. Both ratedBookingIds and the use case's
 * own process stop a booking from being offered.
 */
package rules.account

import androidx.test.core.app.ApplicationProvider
import app.account.TokenReader
import app.di.BaseApplication
import app.result2.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.ApiServer
import java.time.Duration
import java.time.OffsetDateTime

/** The pickup sheet's unrated ride: the last one of the week, unless rated on the server or here, offered once. */
@RunWith(RobolectricTestRunner::class)
class UnratedRideTest {
    private val component = ApplicationProvider.getApplicationContext<BaseApplication>().component

    /**
     * completedAt is set to the given age before now, and the one-week window follows it, because
     * the pickup time is the same fixed value for every booking. Extra fields such as a rating are
     * merged in, and the new booking's id is returned.
     */
    private fun ApiServer.completed(ago: Duration, vararg fields: Pair<String, Any?>) = addBooking(
        "rider-1", "past", mapOf("completedAt" to OffsetDateTime.now().minus(ago).toString(), "pickupTime" to "2026-01-01T10:00:00Z") + fields,
    )

    @Test
    fun onlyTheLastRideOfTheWeekIsOfferedWhileNotRatedOnTheServerOrHereAndOnlyOnce() = runBlocking {
        val server = ApiServer.startForApp()
        try {
            component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-1")
            val unrated = component.requestUnratedBookingUseCase
            server.completed(Duration.ofDays(8))
            assertTrue(unrated.shouldShow() is Result.Error) // more than a week ago
            server.completed(Duration.ofHours(2))
            server.completed(Duration.ofHours(1), "rating" to 4)
            assertTrue(unrated.shouldShow() is Result.Error) // the last one is rated; an earlier one isn't offered

            val last = server.completed(Duration.ofMinutes(10))
            val offered = (unrated.shouldShow() as Result.Success).data
            assertEquals(last, offered.bookingId)
            // Rating the booking here marks its id as rated locally, even though the server still
            // has no rating for it.
            component.ratedBookingIds.process(offered)
            assertTrue(unrated.shouldShow() is Result.Error)

            server.completed(Duration.ofMinutes(5))
            // Calling process on the use case itself records the booking as shown, so it is not
            // offered again although it is still unrated.
            unrated.process((unrated.shouldShow() as Result.Success).data) // shown: offered once
            assertTrue(unrated.shouldShow() is Result.Error)
        } finally {
            server.stop()
        }
    }
}
