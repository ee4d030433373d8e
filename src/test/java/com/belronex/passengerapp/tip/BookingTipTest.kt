package com.belronex.passengerapp.tip

import androidx.test.core.app.ApplicationProvider
import app.account.TokenReader
import app.di.BaseApplication
import app.result2.Outcome
import booking.BookingDetails
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.ApiServer

/** A tip on the current booking: a percentage is that share of its fare, added to its total on the server; past the limit it is refused. */
@RunWith(RobolectricTestRunner::class)
class BookingTipTest {
    @Test
    fun aTipIsAddedToTheBookingOnTheServerAndOnePastTheLimitIsRefused() = runBlocking {
        val server = ApiServer.startForApp()
        try {
            val component = ApplicationProvider.getApplicationContext<BaseApplication>().component
            component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-7")
            val id = server.addBooking("rider-7", "active", mapOf("fare" to 42.0, "bookingFee" to 2.0))
            component.bookingRepository.save(BookingDetails(bookingId = id))

            assertEquals(Outcome.EmptyOutcome, component.updateBookingPercentageTipUseCase.convert(10.0))
            assertEquals(4.2, server.booking("rider-7", id)!!.get("tip").asDouble, 0.001)
            assertEquals(48.2, server.booking("rider-7", id)!!.get("totalPrice").asDouble, 0.001)

            assertTrue(component.updateBookingPercentageTipUseCase.convert(15.0) is Outcome.ErrorOutcome)
            assertEquals(4.2, server.booking("rider-7", id)!!.get("tip").asDouble, 0.001)

            assertEquals(Outcome.EmptyOutcome, component.updateBookingCurrencyTipUseCase.convert(5.0))
            assertEquals(49.0, server.booking("rider-7", id)!!.get("totalPrice").asDouble, 0.001)
        } finally {
            server.stop()
        }
    }
}
