/*
 * Checks what the booking view model's fetchBookingDetails and setupMapForNoDriverReadOnlyMap
 * build from a BookingDetails: the pickup, stop and destination markers, their icons and label
 * sides, the route segments and the map's drag and camera settings. Each test starts the ApiServer
 * before it takes the view model from the application's component. Each test stops the server in
 * finally, so a failed assertion still frees it for the next test.
 */
package rules.rest

import androidx.test.core.app.ApplicationProvider
import app.di.BaseApplication
import booking.BookingDetails
import booking.BookingEta
import com.belronex.core.domain.model.address.DomainAddress
import geo.GeoPoint
import kotlinx.coroutines.runBlocking
import map.EtaPickupIcon
import map.LabelPosition
import map.ScheduledPickupIcon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.ApiServer

/** The booking map's markers and states (BookingViewModel.fetchBookingDetails). */
@RunWith(RobolectricTestRunner::class)
class BookingMapMarkersTest {
    /**
     * south sits 0.01° of latitude below north at the same longitude, so a pickup at south has its
     * destination straight to the north.
     */
    private val south = DomainAddress(description = "Pier 1", coordinates = GeoPoint(51.50, -0.12))
    private val north = DomainAddress(description = "North Gate", coordinates = GeoPoint(51.51, -0.12))

    @Test
    fun thePickupShowsItsEtaUnlessScheduledAndEachLabelSitsAwayFromTheOtherEnd() = runBlocking {
        val server = ApiServer.startForApp()
        try {
            val map = ApplicationProvider.getApplicationContext<BaseApplication>().component.bookingViewModel()
            // An ETA of 4 with no pickupTime is expected to give an EtaPickupIcon carrying true
            // and that 4.
            val now = map.fetchBookingDetails(BookingDetails(pickup = south, destination = north, eta = BookingEta(4)))
            assertEquals(EtaPickupIcon(true, 4), now.pickupMarker!!.icon)
            assertEquals(listOf("Pier 1", "North Gate"), listOf(now.pickupMarker!!.description, now.destinationMarker!!.description))
            // With the pickup south of its destination, the pickup's label is expected at BOTTOM
            // and the destination's at TOP, so the two labels point away from each other.
            assertEquals(listOf(LabelPosition.BOTTOM, LabelPosition.TOP), listOf(now.pickupMarker!!.labelPosition, now.destinationMarker!!.labelPosition))
            // With no destination and no ETA the icon is still an EtaPickupIcon, but with false
            // and a null value.
            assertEquals(EtaPickupIcon(false, null), map.fetchBookingDetails(BookingDetails(pickup = south)).pickupMarker!!.icon)
            // Once a pickupTime is set, the ScheduledPickupIcon is expected even though an ETA of
            // 4 is also given; only the icon is checked for this swapped pair.
            val later = map.fetchBookingDetails(BookingDetails(pickup = north, destination = south, eta = BookingEta(4), pickupTime = 1_900_000_000_000))
            assertTrue(later.pickupMarker!!.icon is ScheduledPickupIcon)
            // A destination equal to the pickup (copy makes a distinct object with the same
            // values) still leaves the pickup's label at BOTTOM.
            assertEquals(LabelPosition.BOTTOM, map.fetchBookingDetails(BookingDetails(pickup = south, destination = south.copy())).pickupMarker!!.labelPosition)
        } finally {
            server.stop()
        }
    }

    @Test
    fun stopsAreNumberedFromOneTheSegmentsJoinEachEndAndTheNoDriverMapCantBeDragged() = runBlocking {
        val server = ApiServer.startForApp()
        try {
            val map = ApplicationProvider.getApplicationContext<BaseApplication>().component.bookingViewModel()
            val stop1 = DomainAddress(coordinates = GeoPoint(51.503, -0.11))
            val stop2 = DomainAddress(coordinates = GeoPoint(51.506, -0.13))
            // Two stops with hasDestination = true; the stops are expected to be indexed 1 and 2
            // in list order, counting from one rather than zero.
            val state = map.fetchBookingDetails(BookingDetails(pickup = south, destination = north, stops = listOf(stop1, stop2)), hasDestination = true)
            assertEquals(listOf(1, 2), state.stopMarkers!!.map { it.index })
            // The expected route joins pickup, stop1, stop2 and destination pairwise: zipWithNext
            // turns these four markers into three segments.
            val points = listOf(state.pickupMarker!!) + state.stopMarkers!! + state.destinationMarker!!
            assertEquals(points.zipWithNext(), state.routeSegments)
            // The normal map is draggable and animates its camera, while nearby vehicles stay
            // hidden for this booking.
            assertEquals(listOf(true, true, false), listOf(state.config.isDraggable, state.config.animateCamera, state.showNearbyVehicles))
            assertEquals(1, map.fetchBookingDetails(BookingDetails(pickup = south)).routeSegments.size) // pickup to the empty destination

            // The read-only map for a booking with no driver turns off both dragging and camera
            // animation but still carries the destination's marker and description.
            val noDriver = map.setupMapForNoDriverReadOnlyMap(BookingDetails(pickup = south, destination = north), false, false)
            assertEquals(listOf(false, false), listOf(noDriver.config.isDraggable, noDriver.config.animateCamera))
            assertEquals("North Gate", noDriver.destinationMarker!!.description)
        } finally {
            server.stop()
        }
    }
}
