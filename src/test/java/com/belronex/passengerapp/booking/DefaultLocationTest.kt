package com.belronex.passengerapp.booking

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.account.TokenReader
import app.di.BaseApplication
import app.user.DomainUser
import bookingstate.StartLocation
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import geo.GeoPoint
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.ApiServer
import java.time.Duration
import java.util.Base64

/** Without the device's location, the booking map starts at the default location of the server's remote settings. */
@RunWith(RobolectricTestRunner::class)
class DefaultLocationTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    @Test
    fun theMapStartsAtTheOperatorsDefaultLocation() {
        val server = ApiServer.startForApp()
        try {
            val component = app.component
            val claims = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"sub":"user-4"}""".toByteArray())
            component.preferences.putString(TokenReader.ACCESS_TOKEN, "e30.$claims.sig")
            component.preferences.putString(TokenReader.REFRESH_TOKEN, "refresh")
            component.preferences.putString(TokenReader.ID_TOKEN, "id")
            runBlocking { component.validatedNameSubmitter.submitUser(DomainUser(firstName = "Ada", lastName = "King"), null) }
            component.preferences.putString("SELECTED_PAYMENT_METHOD_ID", "card-1")
            component.permissionsSeen.markSeen()
            component.termsSeen.markSeen()
            server.setSetting("defaultLocation", mapOf("latitude" to 53.3498, "longitude" to -6.2603))

            Robolectric.buildActivity(LauncherActivity::class.java).setup()
            val next = idleUntil { shadowOf(app).nextStartedActivity }
            val booking = Robolectric.buildActivity(BookingActivity::class.java, next).setup().get()
            val viewModel = booking.viewModel
            assertEquals(StartLocation(GeoPoint(53.3498, -6.2603), true), idleUntil { viewModel.startLocation })
        } finally {
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    private fun <T> idleUntil(found: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            found()?.let { return it }
            Thread.sleep(20)
        }
        error("not reached")
    }
}
