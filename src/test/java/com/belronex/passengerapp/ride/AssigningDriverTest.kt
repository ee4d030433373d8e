package com.belronex.passengerapp.ride

import android.Manifest
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.BaseApplication
import app.network.NetworkResult
import app.result2.Result
import booking.BookingDetails
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.signInOnboarded
import com.belronex.passengerapp.startBooking
import com.belronex.passengerapp.R
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import com.belronex.passengerapp.nodeText
import com.belronex.passengerapp.presentation.screens.booking.elnovia.assigningdriver.AssigningDriverFragment
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import geo.GeoPoint
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.ApiServer
import java.time.Duration

/** A placed booking waits for a driver, shows the driver that the server's dispatcher assigned, calls her, and is cancelled with a typed reason. */
@RunWith(RobolectricTestRunner::class)
class AssigningDriverTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    @Test
    fun thePlacedBookingWaitsThenShowsTheAssignedDriverAndIsCancelledWithTheTypedReason() {
        val server = ApiServer.startForApp()
        try {
            val component = app.component
            signInOnboarded("rider-14")
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            server.addFleet("City Cabs", 3.0, 1.5)

            // The passenger books City Cabs from the harbour to the airport, paying cash.
            val bookingId = runBlocking {
                component.bookingRepository.save(BookingDetails(
                    pickup = DomainAddress(description = "1 Harbour Street, Portside", coordinates = GeoPoint(51.5010, -0.1200)),
                    destination = DomainAddress(description = "City Airport, Terminal 1", coordinates = GeoPoint(51.5050, 0.0550))))
                val offer = (component.offerRepository.fetchFleets() as NetworkResult.Success).data!!.fleets[0].offers.single()
                component.saveNotPlacedBookingOfferUseCase.saveOffer(offer)
                val booking = component.bookingRepository.current!!.copy(paymentMethodType = "CASH")
                val placed = (component.bookingNetworkDataSource.requestBooking(component.bookingRequester.createRequest(booking)) as Result.Success).data
                component.updateAndConfirmCurrentBookingUseCase.updateBookingInMemoryAndConfirmIt(
                    booking.copy(bookingId = placed.id, token = placed.bookingToken!!))
                placed.id
            }

            val activity = startBooking()
            // The booking sheet shows the wait for a driver as the coordinator's step does (its graph is built here).
            val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            val fragments = navController.navigatorProvider.getNavigator(FragmentNavigator::class.java)
            val waiting = fragments.createDestination().apply { id = R.id.mainElnoViaFragment; setClassName(AssigningDriverFragment::class.java.name) }
            navController.graph = NavGraph(navController.navigatorProvider.getNavigator(NavGraphNavigator::class.java))
                .apply { addDestination(waiting); setStartDestination(waiting.id) }

            idleUntil { screen(activity).takeIf { "Assigning a driver" in it } }
            // A driver comes free near the pickup: the dispatcher assigns her on the next poll.
            server.addDriver(51.5030, -0.1190, "Marta Ruiz", "+44 7700 900123", "Blue Toyota Prius")
            val shown = idleUntil { screen(activity).takeIf { "Marta Ruiz" in it } }
            assertEquals(listOf("Marta Ruiz", "Blue Toyota Prius", "Call the driver", "1 Harbour Street, Portside", "City Airport, Terminal 1"), shown.take(5))

            // Calling her: the call sheet dials her number.
            val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:+44 7700 900123"))
            shadowOf(app.packageManager).addResolveInfoForIntent(dial, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "dialer.app"; name = "Dialer" } })
            sheet(activity).first { nodeText(it) == "Call the driver" }.config[SemanticsActions.OnClick].action!!()
            val call = idleUntil { activity.supportFragmentManager.findFragmentByTag("call")?.view as ComposeView? }
            idleUntil { nodes(call).takeIf { all -> all.any { nodeText(it) == "Marta Ruiz" } } }
                .first { nodeText(it) == "Call the driver" }.config[SemanticsActions.OnClick].action!!()
            assertEquals("tel:+44 7700 900123", idleUntil { shadowOf(app).nextStartedActivity }.dataString)

            sheet(activity).first { nodeText(it) == "Cancel" }.config[SemanticsActions.OnClick].action!!()
            val dialog = idleUntil { ShadowDialog.getLatestDialog() as AlertDialog? }
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertEquals(bookingId, idleUntil { component.cancelledBookingIds.value })

            // The typed reason: nothing typed is not sent; then the text typed is kept with the cancelled booking.
            val reasons = component.assigningDriverCustomReasonViewModel(bookingId)
            reasons.isLoading.observeForever {}
            reasons.isLoading.value!!.onClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            assertNull(server.cancellations[bookingId])
            reasons.uiState.value.onValueChange("The driver is too far away", null)
            reasons.isLoading.value!!.onClick()
            val reason = idleUntil { server.cancellations[bookingId] }
            assertEquals(listOf("OTHER", "The driver is too far away"), listOf(reason.get("type").asString, reason.get("reason").asString))
        } finally {
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** The booking sheet's screen (the fragment's Compose view), as the user reads it. */
    private fun sheet(activity: BookingActivity): List<SemanticsNode> {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return nodes(host.childFragmentManager.primaryNavigationFragment?.view as? ComposeView ?: return emptyList())
    }

    private fun nodes(view: ComposeView): List<SemanticsNode> {
        val root = (view.getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode ?: return emptyList()
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return all(root)
    }

    private fun screen(activity: BookingActivity) = sheet(activity).map { nodeText(it) }.filter { it.isNotEmpty() }

    private fun <T> idleUntil(found: () -> T?): T = com.belronex.passengerapp.idleUntil(600, found)
}
