/*
 * Signs a passenger in, stores a default location among the test server's settings, then opens the
 * booking screen and waits until its view model reports that point as its start location. Nothing
 * sets a device location, so the server's setting is the only location this test gives the app.
 */
package com.belronex.passengerapp.booking

import android.os.Looper
import bookingstate.StartLocation
import com.belronex.passengerapp.idleUntil
import com.belronex.passengerapp.signInOnboarded
import com.belronex.passengerapp.startBooking
import geo.GeoPoint
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.ApiServer

/** Without the device's location, the booking map starts at the default location of the server's remote settings. */
@RunWith(RobolectricTestRunner::class)
class DefaultLocationTest {
    @Test
    fun theMapStartsAtTheOperatorsDefaultLocation() {
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("user-4")
            // The setting is a map of latitude and longitude stored after sign-in but before the
            // booking screen opens.
            server.setSetting("defaultLocation", mapOf("latitude" to 53.3498, "longitude" to -6.2603))

            val viewModel = startBooking().viewModel
            // StartLocation is compared whole, so both the point and its second field, true, must
            // match.
            assertEquals(StartLocation(GeoPoint(53.3498, -6.2603), true), idleUntil { viewModel.startLocation })
        } finally {
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }
}
