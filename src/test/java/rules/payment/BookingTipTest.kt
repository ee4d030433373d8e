package rules.payment

import androidx.test.core.app.ApplicationProvider
import app.di.BaseApplication
import app.result2.Outcome
import app.result2.Result
import app.tip2.DomainProcessTipRequest
import booking.BookingDetails
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.payment.PaymentMethodResponse
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import com.belronex.passengerapp.signIn
import kotlinx.coroutines.runBlocking
import monetary.MonetaryAmountType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.ApiServer
import tip.MonetaryAmountInput

/** The tip set on the ride (an amount or a percentage) and the tip paid after it: what is refused before the server is asked. */
@RunWith(RobolectricTestRunner::class)
class BookingTipTest {
    private val component = ApplicationProvider.getApplicationContext<BaseApplication>().component

    private fun Outcome.message() = (this as Outcome.ErrorOutcome).error?.message

    private lateinit var server: ApiServer

    @Before fun startServer() { server = ApiServer.startForApp(); signIn("rider-t2") }
    @After fun stopServer() { component.bookingRepository.clear(); server.stop() }

    @Test
    fun aTipIsRefusedWithoutAPlacedBookingAndPastTheLimitsAndAnAmountIsSetOnTheServer() = runBlocking {
        val amount = component.updateBookingCurrencyTipUseCase
        val percentage = component.updateBookingPercentageTipUseCase
        component.bookingRepository.clear()
        assertEquals("Unable to update booking tip yet", amount.convert(5.0).message())
        component.bookingRepository.save(BookingDetails())  // a draft: not placed
        assertEquals("Unable to update booking tip yet", percentage.convert(10.0).message())

        val id = server.addBooking("rider-t2", "active", mapOf("fare" to 20.0, "tip" to 0.0))
        component.bookingRepository.save(BookingDetails(bookingId = id, isDraft = false))
        assertTrue(amount.convert(500.01) is Outcome.ErrorOutcome)
        assertTrue(percentage.convert(11.0) is Outcome.ErrorOutcome)
        assertEquals(null, server.booking("rider-t2", id)!!.get("tipInput"))

        assertEquals(Outcome.EmptyOutcome, amount.convert(7.5))
        val tip = server.booking("rider-t2", id)!!.getAsJsonObject("tipInput")
        assertEquals(listOf("CURRENCY", 7.5), listOf(tip.get("type").asString, tip.get("value").asDouble))
    }

    @Test
    fun aTipAfterTheRideOfACashRideIsNotChargedAndGooglePayNeedsAnAmount() = runBlocking {
        component.preferences.putString("SELECTED_PAYMENT_METHOD_ID", "card-7")
        val cards = ixnevik.CreditCardIds(component.preferences)
        fun method(type: PaymentMethodTypeV2) = PaymentMethodResponse(null, type, true, null, null, null)

        var charged: Double? = null
        val payments = ixnevik.ProcessTipPaymentUseCaseImpl(component.bookingTipRepository, cards) { charged = it }
        val cashTip = DomainProcessTipRequest("b-1", MonetaryAmountInput(DomainMonetaryAmount(MonetaryAmountType.CURRENCY, 3.0)), method(PaymentMethodTypeV2.cash))
        assertEquals(Result.Error(null), payments.processPayment(cashTip))  // refused before the server is asked
        assertEquals(Result.Success(null), payments.startTipGooglePayPayment(cashTip))
        assertEquals(3.0, charged)
        val noAmount = cashTip.copy(tip = MonetaryAmountInput(DomainMonetaryAmount(MonetaryAmountType.CURRENCY, null)))
        assertTrue(payments.startTipGooglePayPayment(noAmount) is Result.Error)
    }
}
