package com.belronex.passengerapp.booking

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.BaseApplication
import booking.BookingDetails
import com.belronex.core.domain.model.address.DomainAddress
import geo.GeoPoint
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.ApiServer
import com.belronex.passengerapp.bookingController
import com.belronex.passengerapp.idleUntil
import com.belronex.passengerapp.placeBooking
import com.belronex.passengerapp.signInOnboarded
import com.belronex.passengerapp.startBooking
import com.belronex.passengerapp.startBookingAt

/** The booking view model: its pickup shown again when the booking screen starts again, and its map's route. */
@RunWith(RobolectricTestRunner::class)
class BookingScreenTest {
    /** The booking screen started again (back from another screen) shows the booking's pickup again, its lookup ended. */
    @Test
    fun theBookingScreenStartedAgainShowsThePickup() {
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("user-18")
            server.addAddress("3 Dock Road, Eastbay", 40.7000, -74.0000)
            val viewModel = startBookingAt(40.7001, -74.0001).viewModel
            idleUntil { viewModel.uiState.value.pickupMarker.description.takeIf { it == "3 Dock Road, Eastbay" } }
            bookingController!!.pause().stop().restart().start().resume()
            idleUntil { viewModel.setupJob?.takeIf { it.isCompleted } }
            assertEquals("3 Dock Road, Eastbay" to false, viewModel.uiState.value.pickupMarker.let { it.description to it.isLoading })
        } finally {
            shadowOf(Looper.getMainLooper()).idle()
            bookingController?.pause()?.stop()?.destroy()
            server.stop()
        }
    }

    /** Started again during a ride (back from another screen), the booking screen shows the ride's pickup again, its lookup ended. */
    @Test
    fun theBookingScreenStartedAgainDuringARideShowsItsPickup() {
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("user-19")
            server.addFleet("City Cabs", 3.0, 1.5)
            placeBooking()
            val viewModel = startBooking().viewModel
            bookingController!!.pause().stop().restart().start().resume()
            idleUntil { viewModel.setupJob?.takeIf { it.isCompleted } }
            assertEquals("1 Harbour Street, Portside" to false, viewModel.uiState.value.pickupMarker.let { it.description to it.isLoading })
        } finally {
            shadowOf(Looper.getMainLooper()).idle()
            bookingController?.pause()?.stop()?.destroy()
            server.stop()
        }
    }

    /** The booking map's route: none until both the pickup and the destination are set; then through the stops in their order. */
    @Test
    fun theMapsRouteNeedsBothEndsAndFollowsTheStopsInOrder() {
        val server = ApiServer.startForApp()
        try {
            val viewModel = ApplicationProvider.getApplicationContext<BaseApplication>().component.bookingViewModel()
            val (pickup, first, second, end) = listOf(GeoPoint(51.501, -0.12), GeoPoint(51.503, -0.11), GeoPoint(51.506, -0.13), GeoPoint(51.508, -0.125))
            fun route(from: GeoPoint?, to: GeoPoint?, vararg stops: GeoPoint) = runBlocking {
                viewModel.fetchBookingDetails(BookingDetails(pickup = from?.let { DomainAddress(coordinates = it) },
                    destination = to?.let { DomainAddress(coordinates = it) }, stops = stops.map { DomainAddress(coordinates = it) })).routePolyline
            }
            assertEquals(listOf(null, null), listOf(route(pickup, null), route(null, end)))
            assertEquals(listOf(pickup, first, second, end), route(pickup, end, first, second))
            assertEquals(listOf(pickup, second, first, end), route(pickup, end, second, first)) // the stops reordered
        } finally {
            server.stop()
        }
    }
}
