/*
 * Checks the rows that the ride history's past and upcoming lists build from the bookings the API
 * server hands back for the signed-in rider. Each test first puts bookings on the server, then
 * builds a list view model by hand and starts it. It then waits until the expected number of rows
 * arrives and compares the fields of each row, found by its booking id.
 */
package rules.rest2

import androidx.test.core.app.ApplicationProvider
import app.account.TokenReader
import app.di.BaseApplication
import app.format.CurrencyPriceFormatter
import app.format.ShortDateFormatter
import app.history.list.HistoryListBookingsViewModel
import app.history.list.HistoryListUpcomingBookingsViewModel
import address.AddressFormatter
import booking.TripPhase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.BookingsRepository
import repository.UpcomingBookingsRepository
import rules.rest.waitFor
import standin.server.ApiServer
import time.TimeFormatter
import java.util.TimeZone

/** The ride history's rows (ZensaNorViewModel as the history and upcoming tabs make it). */
@RunWith(RobolectricTestRunner::class)
class HistoryRowsTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val zone = TimeZone.getDefault()
    private lateinit var server: ApiServer

    @Before fun start() {
        // Tokyo is UTC+9, so 2026-03-01T23:30:00Z must show as 02/03/2026 at 08:30; the next local
        // day proves the row converts UTC to the local zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        server = ApiServer.startForApp()
        // The token names the same rider whose bookings are added below, so the lists load that
        // rider's bookings.
        app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-h1")
    }

    /**
     * Puts back the default zone that start() replaced, so later tests see the zone they began
     * with.
     */
    @After fun stop() { server.stop(); TimeZone.setDefault(zone) }

    @Test
    fun aRowShowsItsLocalDateAndFirstLinesAndNoPriceWhenCancelledOrFreeNorPickupWhenTheRideNeverCame() {
        // Keys in fields replace the defaults on the left, so the completed ride's pickup replaces
        // "Pier 1", while the other rides keep it.
        fun ride(status: String, fields: Map<String, Any?>) = server.addBooking("rider-h1", "past", mapOf("status" to status, "pickup" to "Pier 1") + fields)
        // Only the first line of each multi-line address should show, and the blank stop should be
        // dropped.
        val done = ride("COMPLETED", mapOf("pickupTime" to "2026-03-01T23:30:00Z", "pickup" to "Harbour Road 4\nPortside", "dropOff" to "Opera\nCentre",
            "stops" to listOf("Mill Lane", ""), "fare" to 20.0, "canRebook" to true))
        val cancelled = ride("CANCELLED", mapOf("pickupTime" to "2026-02-01T10:00:00Z", "cancellationFee" to 3.0))
        val noShow = ride("NO_SHOW", mapOf("pickupTime" to "2026-01-03T10:00:00Z", "noShowFee" to 5.0))
        val noDriver = ride("DRIVER_NOT_FOUND", mapOf("pickupTime" to "2026-01-02T10:00:00Z"))
        val c = app.component
        val list = HistoryListBookingsViewModel(app, BookingsRepository(c.bookingHistoryRepository), ShortDateFormatter(app), TimeFormatter(),
            CurrencyPriceFormatter(app), AddressFormatter(), {}, {}, {}, c.trackAnalyticsEvent, c.bookingHistoryRepository, {})
        list.onStarted()
        // Waits until all four rides are rows and indexes them by the id each addBooking returned.
        val rows = waitFor { list.itemsLiveData.value?.takeIf { it.size == 4 } }.associateBy { it.bookId }

        val row = rows.getValue(done)
        assertEquals(listOf("02/03/2026", "08:30", "Harbour Road 4", "Opera", "€20.00"), listOf(row.date, row.time, row.pickupDescription, row.dropOffDescription, row.price))
        // A past ride offers no rebooking even though the server sent canRebook true.
        assertEquals(listOf("Mill Lane") to false, row.stopsDescription to row.canRebook)
        // A cancelled ride shows no price despite its fee, but keeps its pickup.
        assertEquals(listOf(true, "", "Pier 1"), rows.getValue(cancelled).let { listOf(it.cancelled, it.price, it.pickupDescription) })
        // A no-show keeps its fee as the price but shows no pickup.
        assertEquals(listOf(null, "€5.00"), rows.getValue(noShow).let { listOf(it.pickupDescription, it.price) })
        assertEquals(listOf(null, "", TripPhase.DRIVER_NOT_FOUND), rows.getValue(noDriver).let { listOf(it.pickupDescription, it.price, it.status) })
    }

    @Test
    fun onlyAnUpcomingBookingOffersToBookAgainAndOnlyWhenTheServerAllowsIt() {
        val again = server.addBooking("rider-h1", "upcoming", mapOf("pickupTime" to "2026-12-24T18:30:00Z", "pickup" to "Elm Street 2", "canRebook" to true))
        val once = server.addBooking("rider-h1", "upcoming", mapOf("pickupTime" to "2026-12-25T18:30:00Z", "pickup" to "Elm Street 3"))
        val c = app.component
        val list = HistoryListUpcomingBookingsViewModel(app, UpcomingBookingsRepository(c.bookingHistoryRepository), ShortDateFormatter(app), TimeFormatter(),
            CurrencyPriceFormatter(app), AddressFormatter(), {}, {}, {}, c.trackAnalyticsEvent, c.bookingHistoryRepository, {})
        list.onStarted()
        val rows = waitFor { list.itemsLiveData.value?.takeIf { it.size == 2 } }
        // Only the booking sent with canRebook true offers it, and the rows keep this order.
        assertEquals(listOf(again to true, once to false), rows.map { it.bookId to it.canRebook })
    }
}
