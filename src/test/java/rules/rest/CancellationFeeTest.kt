package rules.rest

import androidx.test.core.app.ApplicationProvider
import app.di.BaseApplication
import app.driverdetails.DriverDetailsViewModel
import booking.BookingDetails
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import outcome.BookingDetailsResult
import standin.server.ApiServer
import ui.dialog.ElnoViaCancellationConfirmationEvent
import usecase.BookingDetailsFetcher

/** The ride's cancel confirmation (BaseElnoViaViewModel.showCancellationDialog). */
@RunWith(RobolectricTestRunner::class)
class CancellationFeeTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    @Test
    fun aCancellationFeeIsNamedWithItsAmountAndWithoutOneTheRideCancelsForFree() {
        val server = ApiServer.startForApp()
        val ride = DriverDetailsFragment().also { app.component.inject(it) }.viewModelFactory.create(DriverDetailsViewModel::class.java)
        try {
            ride.currencyCode = "EUR"
            fun confirmation(pricing: DomainBookingPricing?): String {
                // The server's ride answer carries no fees: the ride read is given here.
                ride.bookingFetcher = object : BookingDetailsFetcher {
                    override suspend fun fetch() = BookingDetailsResult.Loaded(BookingDetails(pricing = pricing))
                }
                ride.messagesLive.value = null
                ride.refresh()
                waitFor { ride.bookingAccessor()?.takeIf { it.pricing == pricing } }
                ride.showCancellationDialog()
                return waitFor { ride.messagesLive.value?.content as? ElnoViaCancellationConfirmationEvent }.messageString
            }
            assertEquals("A cancellation fee of €3.50 will be charged.", confirmation(DomainBookingPricing(cancellationFees = 3.5)))
            assertEquals("You can cancel for free.", confirmation(DomainBookingPricing(totalPrice = 12.0)))
            assertEquals("You can cancel for free.", confirmation(null))
        } finally {
            ride.stopPolling() // no id is "" to the poll
            idle()
            server.stop()
        }
    }
}
