package com.belronex.passengerapp.prebooking

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.account.TokenReader
import app.di.BaseApplication
import app.network.NetworkResult
import app.result2.Result
import booking.BookingDetails
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.R
import com.belronex.passengerapp.idleUntil
import com.belronex.passengerapp.nodeText
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import geo.GeoPoint
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.ApiServer
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/** A prebooking placed for tomorrow has its destination changed on its edit screen through the search: the server's prebooking has the new one. */
@RunWith(RobolectricTestRunner::class)
class PrebookingAddressTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val component get() = app.component

    @Test
    fun theEditScreenChangesThePrebookingsDestinationOnTheServer() {
        val server = ApiServer.startForApp()
        val controller = Robolectric.buildActivity(BookingActivity::class.java)
        try {
            component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-13")
            server.addFleet("City Cabs", 3.0, 1.5)
            val tomorrow = ZonedDateTime.now().plusDays(1).withHour(9).withMinute(30).truncatedTo(ChronoUnit.MINUTES)
            component.bookingRepository.save(BookingDetails(
                pickup = DomainAddress(description = "1 Harbour Street, Portside", coordinates = GeoPoint(51.5010, -0.1200)),
                destination = DomainAddress(description = "North Gate", coordinates = GeoPoint(51.5100, -0.1200)),
                paymentMethodType = "CASH", pickupTime = tomorrow.toInstant().toEpochMilli()))
            val activity = controller.setup().get()
            // Placed and confirmed as the offer screen does (issue 11), as PrebookingTest places one; then its confirmation, and Edit booking.
            val bookingId = runBlocking {
                val offer = (component.offerRepository.fetchFleets() as NetworkResult.Success).data!!.fleets[0].offers.single()
                component.saveNotPlacedBookingOfferUseCase.saveOffer(offer)
                val placed = (component.bookingNetworkDataSource.requestBooking(
                    component.bookingRequester.createRequest(component.bookingRepository.current!!)) as Result.Success).data
                component.bookingNetworkDataSource.confirmBooking(placed.id, placed.bookingToken!!)
                placed.id
            }
            component.bookingRepository.save(component.bookingRepository.current!!.copy(bookingId = bookingId, isDraft = false))
            (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.navigate(R.id.bookDate)
            click(activity, "Edit booking")
            // The destination: the search, "airport" typed, the server's match chosen; back on the edit screen with it.
            click(activity, "North Gate")
            idleUntil { texts(activity).takeIf { "Destination" in it } }
            idleUntil { nodes(activity).firstOrNull { SemanticsActions.SetText in it.config } }
                .config[SemanticsActions.SetText].action!!(AnnotatedString("airport"))
            shadowOf(Looper.getMainLooper()).idle()
            click(activity, "City Airport, Terminal 1")
            idleUntil { texts(activity).takeIf { "Cancel booking" in it && "City Airport, Terminal 1" in it } }
            assertEquals("City Airport, Terminal 1", idleUntil {
                server.booking("rider-13", bookingId)?.get("dropOff")?.asString?.takeIf { it != "North Gate" } })
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    private fun click(activity: BookingActivity, text: String) {
        idleUntil { nodes(activity).firstOrNull { nodeText(it) == text && SemanticsActions.OnClick in it.config } }
            .config[SemanticsActions.OnClick].action!!()
    }

    private fun nodes(activity: BookingActivity): List<SemanticsNode> {
        fun compose(view: View): ComposeView? = when (view) {
            is ComposeView -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { compose(view.getChildAt(it)) }
            else -> null
        }
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        val view = activity.findViewById<View>(R.id.nav_host_fragment) ?: return emptyList()
        val root = (compose(view)?.getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode ?: return emptyList()
        return all(root)
    }

    private fun texts(activity: BookingActivity) = nodes(activity).map(::nodeText).filter { it.isNotEmpty() }
}
