/*
 * Checks the receipt that HistoryDetailsViewModel builds from a past ride fetched from the
 * ApiServer: which price lines are listed, the discount footer, the tip header, the fee-details
 * link and the page state. It also checks how getPaymentModel names the payment. details() builds
 * the view model by hand and waits until its currency code has loaded, because prices are
 * formatted with it. The file also holds idle and waitFor, which the rest2 tests import; they run
 * the Robolectric main looper so that LiveData posts and work queued on it make progress.
 */
package rules.rest

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.account.TokenReader
import app.di.BaseApplication
import app.format.CurrencyPriceFormatter
import app.format.SentryExceptionMapper
import app.format.ShortDateFormatter
import app.history.details.HistoryDetailsViewModel
import app.history.details.fetchHistoryDetails
import app.ui.items.DiscountLineItem
import app.ui.items.PriceLineItem
import booking.BookingDetails
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.payment.PaymentMethodResponse
import com.belronex.core.domain.model.booking.DomainBookingPricing
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.ApiServer

/** A past ride's receipt (HistoryDetailsViewModel, fetchHistoryDetails). */
@RunWith(RobolectricTestRunner::class)
class HistoryDetailsTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    /** As the composition root makes it, once it has the currency. */
    private fun details(): HistoryDetailsViewModel {
        // c is the application's component; it supplies the history repository to both the use
        // case and the view model, plus the analytics tracker.
        val c = app.component
        val model = HistoryDetailsViewModel(app, booking.history.FetchHistoryDetailsUseCase(c.bookingHistoryRepository),
            CurrencyPriceFormatter(app), c.trackAnalyticsEvent, ShortDateFormatter(app),
            SentryExceptionMapper(app), ShortDateFormatter(app), time.TimeFormatter(),
            booking.fee.FeeMessageFactory(app), c.bookingHistoryRepository, {}, object : navigation.Navigator { override fun navigateBack() {} })
        // Without this wait the first prices could be formatted before the currency code arrives;
        // takeIf turns an empty code into null, so waitFor keeps looping.
        waitFor { model.currencyCode.takeIf { it.isNotEmpty() } }
        return model
    }

    /**
     * Turns each item into a label-to-price pair; a null list gives an empty one, and an item that
     * is not a PriceLineItem makes the cast fail.
     */
    private fun lines(items: List<*>?) = items.orEmpty().map { (it as PriceLineItem).let { line -> line.label to line.price } }

    @Test
    fun onlyTheFeesChargedAreListedAPlainDiscountIsNotAPromotionAndATipHeadsTheReceipt() = runBlocking {
        val server = ApiServer.startForApp()
        try {
            // The token matches the rider the booking is added for below, so the fetch is made as
            // that rider.
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-r1")
            // additionalFees is 0 while the cancellation and no-show fees are 3 and 5, so only the
            // two non-zero fees should be listed after the fare.
            val id = server.addBooking("rider-r1", "past", mapOf("fare" to 20.0, "additionalFees" to 0.0, "cancellationFee" to 3.0,
                "noShowFee" to 5.0, "discount" to 4.0, "tip" to 2.0))
            val model = details()
            model.fetchHistoryDetails(id)
            idle()
            // Amounts come out in euros with two decimals, for example 20.0 as €20.00.
            assertEquals(listOf("Fare" to "€20.00", "Cancellation fee" to "€3.00", "No-show fee" to "€5.00"), lines(model.itemsLiveData.value))
            // The discount of 4 is the only footer line; it is a plain PriceLineItem rather than a
            // DiscountLineItem and carries the amount in its price text.
            val discount = model.footerItemsLiveData.value!!.single() as PriceLineItem
            assertEquals(false, discount is DiscountLineItem)
            assertEquals("Discount of €4.00", discount.price)
            // The tip of 2 is shown in the header.
            assertEquals("€2.00", (model.headerLiveData.value as PriceLineItem).price)
            assertEquals("See fee details", model.dialogLiveData.value?.text)
            // A good fetch leaves pageState at 0; the unknown ride further down moves it to 1.
            assertEquals(0, model.pageState.value)

            // A ride with only a fare: no fee lines, header, fee dialog or footer items, so every
            // value from the previous ride must be replaced rather than kept.
            val plain = server.addBooking("rider-r1", "past", mapOf("fare" to 9.0))
            model.fetchHistoryDetails(plain)
            idle()
            assertEquals(listOf("Fare" to "€9.00"), lines(model.itemsLiveData.value))
            assertEquals(listOf(null, null), listOf(model.headerLiveData.value, model.dialogLiveData.value))
            assertEquals(emptyList<Any>(), model.footerItemsLiveData.value)

            // An id the server does not know makes the fetch fail.
            model.fetchHistoryDetails("no-such-ride")
            idle()
            assertEquals(1, model.pageState.value)
        } finally {
            server.stop()
        }
    }

    @Test
    fun anAccountsPaymentIsNamedByItsKindAndARideWithoutPriceReadsNA() = runBlocking {
        val server = ApiServer.startForApp()
        try {
            app.component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-r1")
            val model = details()
            // Builds a BookingDetails with only pricing and a payment method, each left null when
            // its argument is null, and asks getPaymentModel for the card text and price.
            suspend fun paid(type: PaymentMethodTypeV2?, price: Double?) = model.getPaymentModel(BookingDetails(
                pricing = price?.let { DomainBookingPricing(totalPrice = it) },
                paymentMethod = type?.let { PaymentMethodResponse("m", it, true, "Visa 4242", null, null) }))
            // Business cards and business invoices get the Business prefix, personal cards
            // Personal, and a plain card none; 12.0 reads €12.00.
            assertEquals("Business Visa 4242" to "€12.00", paid(PaymentMethodTypeV2.businessCard, 12.0).let { it.paymentCardData to it.price })
            assertEquals("Business Visa 4242", paid(PaymentMethodTypeV2.businessDispatchInvoice, 12.0).paymentCardData)
            assertEquals("Personal Visa 4242", paid(PaymentMethodTypeV2.personalCard, 12.0).paymentCardData)
            assertEquals("Visa 4242", paid(PaymentMethodTypeV2.card, 12.0).paymentCardData)
            // No payment method gives no card text, and no pricing gives the price N/A.
            assertEquals(null to "N/A", paid(null, null).let { it.paymentCardData to it.price })
        } finally {
            server.stop()
        }
    }
}

/**
 * Runs every task now due on the main looper; LiveData posts and coroutines dispatched to the main
 * thread are run here.
 */
internal fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Waits up to 20 s, the main looper run, for [found]. */
internal fun <T> waitFor(found: () -> T?): T {
    // The wait uses the wall clock: each pass runs the main looper, tries found and sleeps 20 ms,
    // which also gives other threads, such as the server's, time to work.
    val end = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        // The first non-null value ends the wait and is returned; if found never gives one, the
        // test fails after 20 s.
        found()?.let { return it }
        Thread.sleep(20)
    }
    error("not reached in 20 s")
}
