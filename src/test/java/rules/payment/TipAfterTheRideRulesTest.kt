/*
 * Drives IxneVikViewModel, made through the injected fragment's factory with EUR as its currency,
 * against an ApiServer under a UK default locale. Errors are read from pageErrorsLive after idling
 * the main looper, so posted values have arrived. Teardown idles the looper again, stops the
 * server and restores the locale.
 */
package rules.payment

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.dallelor.IxneVikViewModel
import app.di.BaseApplication
import app.result2.Result
import booking.BookingDetails
import booking.BookingPaymentAmount
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import com.belronex.passengerapp.presentation.screens.ixneVik.IxneVikFragment
import errors.ApiError
import monetary.MonetaryAmountType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.ApiServer
import ui.dialog.BookingErrorState
import ui.dialog.DefaultDismissDialogEvent
import ui.dialog.DefaultProgressDialogEvent
import ui.dialog.DefaultRetryDialogEvent
import ui.dialog.DismissRequestAction
import ui.dialog.TipAmountTooLowError
import java.util.Locale

/** The tip screen after the ride (IxneVikViewModel): its tips, its minimum, its payment errors. */
@RunWith(RobolectricTestRunner::class)
class TipAfterTheRideRulesTest {
    private val component = ApplicationProvider.getApplicationContext<BaseApplication>().component
    private val locale = Locale.getDefault()
    private lateinit var server: ApiServer
    private lateinit var tips: IxneVikViewModel

    @Before fun create() {
        Locale.setDefault(Locale.UK)
        server = ApiServer.startForApp()
        tips = IxneVikFragment().also { component.inject(it) }.viewModelFactory.create(IxneVikViewModel::class.java)
        // Set right after creation, before any tip options are built, so amounts are formatted in
        // euros.
        tips.currencyCode = "EUR"
    }

    @After fun stop() { shadowOf(Looper.getMainLooper()).idle(); server.stop(); Locale.setDefault(locale) }

    /**
     * Idles the main looper so values posted to pageErrorsLive are visible, then unwraps the
     * event's content.
     */
    private fun shown() = shadowOf(Looper.getMainLooper()).idle().let { tips.pageErrorsLive.value?.content }

    @Test
    fun theTipsOfferedFollowTheRidesTipTypeAndATypedTipUnderOneIsRefused() {
        // A percentage payment amount, here 0.0, switches the options to 5, 10, 15 and 20 percent.
        tips.onBookingLoaded(Result.Success(BookingDetails(paymentAmount = BookingPaymentAmount(DomainMonetaryAmount(MonetaryAmountType.PERCENTAGE, 0.0)))))
        assertEquals(listOf("5%", "10%", "15%", "20%"), tips.tipOptions.map { it.name })
        tips.onBookingLoaded(Result.Success(BookingDetails()))  // no tip type: amounts
        assertEquals(listOf("€1", "€3", "€5", "€10"), tips.tipOptions.map { it.name })

        // 0.99 is below the minimum of 1, so it posts TipAmountTooLowError and disables the send
        // button.
        tips.updateTipAmount(0.99)
        assertTrue(shown() is TipAmountTooLowError)
        assertEquals(false, tips.screenState.value.isSendTipButtonEnabled)
        // Exactly 1.0 is accepted, so the minimum is inclusive.
        tips.updateTipAmount(1.0)
        assertEquals(true, tips.screenState.value.isSendTipButtonEnabled)
    }

    @Test
    fun aRefusedTipPaymentShowsTheServersMessageOrTheDialogOfItsErrorCode() {
        // Posts the error and returns what the page shows once the looper has idled.
        fun after(error: ApiError?) = tips.postPaymentError(error).let { shown() }
        // Each error code without a tenant message maps to one shared dialog instance, so
        // assertSame checks identity, not equality.
        assertSame(DefaultDismissDialogEvent.instance, after(ApiError(errorCode = "PAYMENT_DECLINED")))
        assertSame(DefaultRetryDialogEvent.instance, after(ApiError(errorCode = "DUPLICATE_PAYMENT")))
        assertSame(DefaultProgressDialogEvent.instance, after(ApiError(errorCode = "PAYMENT_METHOD_NOT_ALLOWED")))
        // With a tenant message, the same declined code shows a BookingErrorState instead of the
        // dismiss dialog.
        assertTrue(after(ApiError(errorCode = "PAYMENT_DECLINED", tenantErrorMessage = "Card blocked")) is BookingErrorState)
        // An error built from a message alone, with no code, gives DismissRequestAction.
        assertTrue(after(ApiError("The card payment was declined.")) is DismissRequestAction)
    }
}
