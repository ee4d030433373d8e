package com.belronex.passengerapp.booking

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.navigation.NavType
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.test.core.app.ApplicationProvider
import app.account.TokenReader
import app.di.BaseApplication
import app.user.DomainUser
import com.belronex.core.presentation.AddressFieldType
import com.belronex.passengerapp.R
import com.belronex.passengerapp.nodeText
import com.belronex.passengerapp.presentation.screens.addresssearch.AddressForOfferFragment
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.ApiServer
import java.time.Duration

/** On the booking screen's destination sheet, typed text lists the server's matches (or says none); the chosen one goes into the booking, then the offers. */
@RunWith(RobolectricTestRunner::class)
class DestinationSearchTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    @Test
    fun typedTextListsTheServersMatchesAndTheChosenOneIsTheBookingsDestination() {
        val server = ApiServer.startForApp()
        try {
            val component = app.component
            component.preferences.putString(TokenReader.ACCESS_TOKEN, "e30.eyJzdWIiOiJ1c2VyLTUifQ.sig")
            component.preferences.putString(TokenReader.REFRESH_TOKEN, "refresh")
            component.preferences.putString(TokenReader.ID_TOKEN, "id")
            runBlocking { component.validatedNameSubmitter.submitUser(DomainUser(firstName = "Ada", lastName = "King"), null) }
            component.preferences.putString("SELECTED_PAYMENT_METHOD_ID", "card-1")
            component.permissionsSeen.markSeen()
            component.termsSeen.markSeen()
            server.addAddress("3 Dock Road, Eastbay", 40.7000, -74.0000)
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            val locations = shadowOf(app.getSystemService(LocationManager::class.java))
            locations.setLocationEnabled(true)
            locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.7001; longitude = -74.0001 })

            Robolectric.buildActivity(LauncherActivity::class.java).setup()
            val booking = Robolectric.buildActivity(BookingActivity::class.java, idleUntil { shadowOf(app).nextStartedActivity }).setup().get()
            idleUntil { component.bookingRepository.current?.pickup?.description?.takeIf { it == "3 Dock Road, Eastbay" } }

            // The sheet's navigation host, on a graph with the destination screen (opened on its destination field) and the offers.
            val host = NavHostFragment()
            booking.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
            host.navController.graph = host.navController.createGraph(startDestination = R.id.offerAddressFragment) {
                fragment<AddressForOfferFragment>(R.id.offerAddressFragment) {
                    argument("focusedField") {
                        type = NavType.SerializableType(AddressFieldType::class.java)
                        defaultValue = AddressFieldType.DESTINATION
                    }
                }
                fragment<Fragment>(R.id.offerFragment)
            }
            val screen = idleUntil { host.childFragmentManager.primaryNavigationFragment as? AddressForOfferFragment }
            idleUntil { texts(screen).takeIf { "3 Dock Road, Eastbay" in it } }

            type(screen, "nowhere street")
            idleUntil { texts(screen).takeIf { "No results found." in it } }

            type(screen, "station")
            idleUntil { texts(screen).takeIf { "Central Station, Portside" in it && "22 Station Road, Portside" in it } }
            assertEquals(false, "No results found." in texts(screen))

            nodes(screen).first { nodeText(it) == "Central Station, Portside" && SemanticsActions.OnClick in it.config }
                .config[SemanticsActions.OnClick].action!!()
            idleUntil { host.navController.currentDestination?.takeIf { it.id == R.id.offerFragment } }
            val current = component.bookingRepository.current!!
            assertEquals(listOf("3 Dock Road, Eastbay", "Central Station, Portside"), listOf(current.pickup?.description, current.destination?.description))
            assertEquals(51.5080, current.destination?.coordinates?.latitude)
        } finally {
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** Types into the destination field (the form's last field), as the user does. */
    private fun type(screen: AddressForOfferFragment, text: String) {
        nodes(screen).last { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }

    private fun <T> idleUntil(found: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            found()?.let { return it }
            Thread.sleep(20)
        }
        error("not reached")
    }

    private fun nodes(screen: AddressForOfferFragment): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return all((screen.binding.composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode)
    }

    private fun texts(screen: AddressForOfferFragment) = nodes(screen).map { nodeText(it) }.filter { it.isNotEmpty() }
}
