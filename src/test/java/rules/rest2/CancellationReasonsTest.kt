/*
 * Checks the cancellation reasons sheet: its four fixed reasons, none chosen at first, and the
 * confirm button following the choice. The view model is built by hand with empty callbacks. The
 * confirm button's model is captured by observing reasonItemsState forever, so every update is
 * seen without a lifecycle owner.
 */
package rules.rest2

import androidx.test.core.app.ApplicationProvider
import app.booking.cancellationreasons.DriverDetailsCancellationReasonListViewModel
import app.cancellationreason.ReasonRepository
import app.di.BaseApplication
import booking.memory.CurrentBookingFromMemoryUseCase
import domain.cancellationreason.DomainCancellationReasonType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rules.rest.idle
import rules.rest.waitFor
import standin.server.ApiServer
import ui.model.PrimaryButtonModel

/** The cancellation reasons sheet (CancellationReasonListViewModel, its confirm button DeeplinkActionHandler). */
@RunWith(RobolectricTestRunner::class)
class CancellationReasonsTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    @Test
    fun theFourFixedReasonsAreOfferedNoneChosenAndConfirmIsEnabledOnlyOnceOneIs() {
        val server = ApiServer.startForApp() // the component's API client needs its address, also when this test runs alone
        try {
            val c = app.component
            val sheet = DriverDetailsCancellationReasonListViewModel(app, {}, ReasonRepository(), {},
                CurrentBookingFromMemoryUseCase(c.bookingRepository), c.trackAnalyticsEvent, c.remoteSyncGateway)
            var confirm: PrimaryButtonModel? = null
            sheet.reasonItemsState.observeForever { confirm = it }
            // load fills reasonItems; waitFor runs the looper until they have been posted.
            sheet.load()
            val reasons = waitFor { sheet.reasonItems.value }
            assertEquals(listOf("The wait is too long", "I found another way to travel", "I need to change my booking", "Other reason"), reasons.map { it.text })
            // Before any choice every reason is unselected and confirm is disabled.
            assertEquals(listOf(false, false, false, false) to false, reasons.map { it.isSelected } to confirm!!.isEnabled)

            // Tapping the third reason with its own selection value selects only that one and maps
            // to BOOKING_CHANGE, which enables confirm.
            reasons[2].onClick(reasons[2].selection)
            // idle lets the posted updates reach reasonItems and the observer before they are
            // read.
            idle()
            assertEquals(listOf(false, false, true, false), sheet.reasonItems.value!!.map { it.isSelected })
            assertEquals(DomainCancellationReasonType.BOOKING_CHANGE to true, sheet.selectedReason to confirm!!.isEnabled)
        } finally {
            server.stop()
        }
    }
}
