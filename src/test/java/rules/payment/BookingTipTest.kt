/*
 * Checks the tip use cases from the app's component against an ApiServer that is started, with
 * rider-t2 signed in, before each test; after each test the booking repository is cleared and the
 * server stopped. The first test places a booking both on the server and locally, sends currency
 * and percentage tips, and reads the stored tipInput back from the server. The second builds the
 * tip payment use case by hand, with a lambda that records the amount charged. The third saves
 * tips into the user settings and reads back the tip values offered.
 */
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
import coupon.AmountLimits
import domain.usecase.tip.FetchDefaultTipValuesUseCase
import kotlinx.coroutines.runBlocking
import monetary.MonetaryAmountType
import monetary.amount.CurrencyAmountProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.TipRepository
import standin.server.ApiServer
import tip.MonetaryAmountInput
import tip.TipInput
import tipvalues.TipValuesFactory

/** The ride's tip (an amount or a percentage), the tip paid after it, the default tip: what is refused, what is sent. */
@RunWith(RobolectricTestRunner::class)
class BookingTipTest {
    private val component = ApplicationProvider.getApplicationContext<BaseApplication>().component

    /**
     * Casts to ErrorOutcome to read the message, so calling this on any other outcome throws and
     * fails the test.
     */
    private fun Outcome.message() = (this as Outcome.ErrorOutcome).error?.message

    private lateinit var server: ApiServer

    @Before fun startServer() { server = ApiServer.startForApp(); signIn("rider-t2") }
    @After fun stopServer() { component.bookingRepository.clear(); server.stop() }

    @Test
    fun aTipIsRefusedWithoutAPlacedBookingAndPastTheLimitsAndAnAmountIsSetOnTheServer() = runBlocking {
        val amount = component.updateBookingCurrencyTipUseCase
        val percentage = component.updateBookingPercentageTipUseCase
        component.bookingRepository.clear()
        // With no booking in the repository, the currency tip is refused with this message.
        assertEquals("Unable to update booking tip yet", amount.convert(5.0).message())
        component.bookingRepository.save(BookingDetails())  // a draft: not placed
        assertEquals("Unable to update booking tip yet", percentage.convert(10.0).message())

        // Adds an active booking with a fare of 20.0 and no tip, and returns the new booking's id.
        val id = server.addBooking("rider-t2", "active", mapOf("fare" to 20.0, "tip" to 0.0))
        // isDraft = false marks the local copy as placed, so the tips that follow reach the limit
        // checks.
        component.bookingRepository.save(BookingDetails(bookingId = id, isDraft = false))
        // 500.01 is past the amount limit of 500, and 101.0 is past the percentage limit of 100.
        assertTrue(amount.convert(500.01) is Outcome.ErrorOutcome)
        assertTrue(percentage.convert(101.0) is Outcome.ErrorOutcome)
        // Neither refused tip reached the server, so the booking still has no tipInput.
        assertEquals(null, server.booking("rider-t2", id)!!.get("tipInput"))
        // A valid 7.5 gives EmptyOutcome and is stored on the server as a CURRENCY input with the
        // value 7.5.
        assertEquals(Outcome.EmptyOutcome, amount.convert(7.5))
        val tip = server.booking("rider-t2", id)!!.getAsJsonObject("tipInput")
        assertEquals(listOf("CURRENCY", 7.5), listOf(tip.get("type").asString, tip.get("value").asDouble))
    }

    @Test
    fun aCashRidesTipIsNotChargedAndAGooglePayTipNeedsAnAmount() = runBlocking {
        var charged: Double? = null
        // The last argument receives the amount to charge, so charged records what the Google Pay
        // path asked for.
        val payments = ixnevik.ProcessTipPaymentUseCaseImpl(component.bookingTipRepository, ixnevik.CreditCardIds(component.preferences)) { charged = it }
        fun tip(amount: Double?, paid: PaymentMethodTypeV2) = DomainProcessTipRequest("b-1",
            MonetaryAmountInput(DomainMonetaryAmount(MonetaryAmountType.CURRENCY, amount)), PaymentMethodResponse(null, paid, true, null, null, null))
        // A cash method takes no tip payment, so processPayment gives an Error with a null cause.
        assertEquals(Result.Error(null), payments.processPayment(tip(3.0, PaymentMethodTypeV2.cash)))
        assertEquals(Result.Success(null), payments.startTipGooglePayPayment(tip(3.0, PaymentMethodTypeV2.googlePay)))
        assertEquals(3.0, charged)
        // With no amount, the Google Pay start fails.
        assertTrue(payments.startTipGooglePayPayment(tip(null, PaymentMethodTypeV2.googlePay)) is Result.Error)
    }

    @Test
    fun theTipsOfferedFollowTheSavedTipsTypeAndAnAmountPastTheLimitIsNotSaved() = runBlocking {
        val settings = component.userSettingsRepository
        val offered = FetchDefaultTipValuesUseCase(TipRepository(settings), TipValuesFactory())
        // Casts to Success, so an error result throws, then maps each offered tip to its numeric
        // amount.
        fun values() = (runBlocking { offered.fetchTips() } as Result.Success).data.map { it.amount.amount }
        // With no tip saved in the settings, fetching the defaults fails with this message.
        assertEquals("Problem fetching current tip", (offered.fetchTips() as Result.Error).error?.message)

        settings.saveSettings(TipInput(MonetaryAmountInput(DomainMonetaryAmount(MonetaryAmountType.PERCENTAGE, 15.0))))
        // A saved percentage tip makes the offered values 5, 10, 15 and 20 percent.
        assertEquals(listOf(5.0, 10.0, 15.0, 20.0), values())

        val amounts = CurrencyAmountProvider(AmountLimits(component.application), settings)
        // 500.5 is over the amount limit, so nothing is saved and the percentage values are still
        // offered.
        assertTrue(amounts.convert(500.5) is Outcome.ErrorOutcome)
        assertEquals(listOf(5.0, 10.0, 15.0, 20.0), values())
        // The accepted 4.0 is saved as a currency tip, which switches the offer to the amounts 1,
        // 3, 5 and 10.
        assertEquals(Outcome.EmptyOutcome, amounts.convert(4.0))
        assertEquals(listOf(1.0, 3.0, 5.0, 10.0), values())
    }
}
