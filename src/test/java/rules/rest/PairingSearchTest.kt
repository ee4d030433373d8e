/*
 * Checks the pairing trip search of PairingInfoSelectionViewModel against trips added to the
 * ApiServer. It covers the suggestion's vehicle title, the driver details it shows, and the errors
 * for a blank search, a failed confirmation and a search with the server stopped. The view model
 * is built by hand with a callback that records each booking reference it opens, so the test can
 * check that nothing was opened.
 */
package rules.rest

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.test.core.app.ApplicationProvider
import app.di.BaseApplication
import app.pairing.infoselection.PairingInfoSelectionViewModel
import app.pairing.infoselection.PairingInfoSuggestionsItem
import app.pairing.infoselection.SearchRepository
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.belronex.passengerapp.signInOnboarded
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.ApiServer
import ui.dialog.DismissRequestAction
import ui.dialog.ErrorDialogAction

/** The pairing's trip search (PairingInfoSelectionViewModel, SearchPairingInfoLambda): vehicle and driver texts, errors. */
@RunWith(RobolectricTestRunner::class)
class PairingSearchTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    @Test
    fun aTripShowsItsMakeInBoldAndOnlyTheDetailsItHasABlankSearchOrAFailedCallIsAnError() {
        val server = ApiServer.startForApp()
        try {
            val c = app.component
            signInOnboarded("rider-p1")
            // The second trip leaves three of its four texts empty, so only one detail of it
            // should be shown.
            server.addPairingTrip("TX-100", "fleet-1", "Ola", "Toyota", "Prius", "AB12 CDE")
            server.addPairingTrip("TX-101", "fleet-1", "", "Skoda", "", "")
            val opened = mutableListOf<String>()
            val search = PairingInfoSelectionViewModel(app, SearchRepository(c.pairingRepository), c.pairingRepository,
                c.trackAnalyticsEvent, { info, _ -> opened += info.bookingReferenceId }, booking.mapper.ThrowableMapper, {})

            // The search is in lower case while the ids are in upper case, and both trips are
            // expected back.
            search.onSearch("tx-10")
            val (full, bare) = waitFor { search.suggestions.value?.takeIf { it.size == 2 } }
            // The title joins the two texts with a space; the bold span must cover exactly
            // characters 0 to 6, the first word.
            val title = full.vehicleTitle as Spanned
            assertEquals("Toyota Prius", title.toString())
            val bold = title.getSpans(0, title.length, StyleSpan::class.java).single { it.style == Typeface.BOLD }
            assertEquals(0 to 6, title.getSpanStart(bold) to title.getSpanEnd(bold))
            // Keeps only the four details whose canShowProperty is set, in this fixed order, so
            // the empty ones drop out.
            fun shown(item: PairingInfoSuggestionsItem) = item.driverVehicleInfo!!.run {
                listOf(makeAndModel, pairingInfo, registration, vin).filter { it.canShowProperty }.map { it.property } }
            assertEquals(listOf("Prius", "Ola", "AB12 CDE", "Toyota"), shown(full))
            assertEquals(listOf("Skoda"), shown(bare))
            // The suggestion is clickable but not yet confirming a pairing.
            assertEquals(listOf(true, false), listOf(full.isClickable, full.isConfirmingPairing))

            // A search of only spaces raises a DismissRequestAction and empties the suggestions.
            search.onSearch("   ")
            assertTrue(waitFor { search.pageErrorsLive.value?.content as? DismissRequestAction } is DismissRequestAction)
            assertEquals(0, search.suggestions.value!!.size)

            // TX-999 is not on the server, so confirming it raises an ErrorDialogAction and the
            // callback is never called.
            runBlocking { search.confirmPairingInfo(DomainPairingInfo("TX-999", "fleet-1", null, null)) }
            waitFor { search.pageErrorsLive.value?.content as? ErrorDialogAction }
            assertEquals(emptyList<String>(), opened)

            // The error is cleared first, so the next wait can only be met by a new failure.
            search.pageErrorsLive.value = null
            // With the server stopped the search request fails, which is also expected to show an
            // ErrorDialogAction.
            server.stop()
            search.onSearch("TX")
            waitFor { search.pageErrorsLive.value?.content as? ErrorDialogAction }
        } finally {
            idle()
            server.stop()
        }
    }
}
