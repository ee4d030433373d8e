package rules.account

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.account.TokenReader
import app.di.BaseApplication
import app.format.CurrencyPriceFormatter
import app.format.ShortDateFormatter
import app.history.list.HistoryListBookingsViewModel
import app.history.list.HistoryListUpcomingBookingsViewModel
import model.HistoryItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.ApiServer
import zensanor.ZensaNorViewModel
import java.util.TimeZone

/** The ride history's rows, as its lists build them from the user's bookings on the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HistoryRowsTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    private fun rows(list: ZensaNorViewModel): Map<String, HistoryItem> {
        list.onStarted()
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            list.itemsLiveData.value?.let { items -> return items.associateBy { it.bookId } }
            Thread.sleep(20)
        }
        error("the list didn't load")
    }

    @Test
    fun aRowShowsTheLocalDateAndWhatItsStatusAllows() {
        val zone = TimeZone.getDefault()
        val server = ApiServer.startForApp()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-1")
            val ride = server.addBooking("rider-1", "past", mapOf("pickupTime" to "2026-03-01T20:30:00Z", "pickup" to "Harbour Road 4\nFloor 2",
                "stops" to listOf("Mill Lane", ""), "fare" to 20.0, "canRebook" to true))
            val cancelled = server.addBooking("rider-1", "past", mapOf("pickup" to "Pier 1",
                "status" to "CANCELLED", "cancellationFee" to 12.0))
            val noShow = server.addBooking("rider-1", "past", mapOf("pickup" to "Elm Street", "status" to "NO_SHOW"))
            val upcoming = server.addBooking("rider-1", "upcoming", mapOf("pickup" to "Opera", "canRebook" to true))

            val c = app.component
            val bookings = c.bookingHistoryRepository
            fun <T> none(): (T) -> Unit = {}
            val past = rows(HistoryListBookingsViewModel(app, repository.BookingsRepository(bookings), ShortDateFormatter(app),
                time.TimeFormatter(), CurrencyPriceFormatter(app), address.AddressFormatter(), none(), none(), {}, c.trackAnalyticsEvent, bookings, {}))
            assertEquals(listOf("02/03/2026", "05:30", "Harbour Road 4"), past.getValue(ride).let { listOf(it.date, it.time, it.pickupDescription) })
            assertEquals(listOf("Mill Lane"), past.getValue(ride).stopsDescription)
            assertEquals(false, past.getValue(ride).canRebook) // only an upcoming booking is booked again
            assertEquals(true to "", past.getValue(cancelled).let { it.cancelled to it.price })
            assertEquals(null to "", past.getValue(noShow).let { it.pickupDescription to it.price })

            val next = rows(HistoryListUpcomingBookingsViewModel(app, repository.UpcomingBookingsRepository(bookings), ShortDateFormatter(app),
                time.TimeFormatter(), CurrencyPriceFormatter(app), address.AddressFormatter(), none(), none(), {}, c.trackAnalyticsEvent, bookings, {}))
            assertEquals(true, next.getValue(upcoming).canRebook)
        } finally {
            TimeZone.setDefault(zone)
            server.stop()
        }
    }
}
