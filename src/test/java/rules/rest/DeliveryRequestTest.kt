/*
 * Drives DeliveryOrderViewModel.requestDelivery through two refusals: one with no saved booking,
 * one with a saved booking that has no offer. After each call the main looper is run so that
 * posted LiveData updates land. The test then checks the page error shown and the book button's
 * loading flag. The view model comes from a fragment's factory after the component has injected
 * the fragment, so it gets the same dependencies as in the app.
 */
package rules.rest

import androidx.test.core.app.ApplicationProvider
import app.delivery.order.DeliveryOrderViewModel
import app.di.BaseApplication
import app.ui.dialog.BookingFailedState
import booking.BookingDetails
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryOrderFragment
import com.belronex.passengerapp.signInOnboarded
import geo.GeoPoint
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.ApiServer
import ui.dialog.BookingErrorState

/** The delivery's request refused (DeliveryOrderViewModel.requestDelivery). */
@RunWith(RobolectricTestRunner::class)
class DeliveryRequestTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    @Test
    fun aRefusalShowsTheServersMessageElseTheBookingFailedDialogAndTheButtonIsFreed() {
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("sender-r1")
            val order = DeliveryOrderFragment().also { app.component.inject(it) }.viewModelFactory.create(DeliveryOrderViewModel::class.java)
            // With nothing in the booking repository there is no server message, so the generic
            // BookingFailedState dialog is expected.
            runBlocking { order.requestDelivery() } // nothing to place
            idle()
            assertEquals(BookingFailedState::class.java, order.pageErrorsLive.value!!.content.javaClass)
            // The button must leave its loading state after a failure, else the user could not try
            // again.
            assertEquals(false, order.uiState.value.isBookButtonLoading)

            // A booking with pickup, destination and cash payment but no offer id; the server's
            // refusal text is expected to reach the error dialog unchanged.
            app.component.bookingRepository.save(BookingDetails( // no offer: refused
                pickup = DomainAddress(description = "Pier 1", coordinates = GeoPoint(51.50, -0.12)),
                destination = DomainAddress(description = "North Gate", coordinates = GeoPoint(51.51, -0.12)), paymentMethodType = "CASH"))
            runBlocking { order.requestDelivery() }
            idle()
            assertEquals("offerId is missing", (order.pageErrorsLive.value!!.content as BookingErrorState).error.message)
            assertEquals(false, order.uiState.value.isBookButtonLoading)
            // The refused request leaves the saved booking without a bookingId.
            assertEquals(null, app.component.bookingRepository.current!!.bookingId)
        } finally {
            // idle runs once more in finally so that work still queued on the main looper finishes
            // before the server stops.
            idle()
            server.stop()
        }
    }
}
