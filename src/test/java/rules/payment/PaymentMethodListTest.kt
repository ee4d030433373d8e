/*
 * Builds the payment method list's rows and renders each one as a short string, so a whole list
 * can be compared in one assertion. rows() writes the card and Likuma flags into the ApiServer's
 * settings, then creates the view model through the fragment's injected factory. It passes cash, a
 * card and a Likuma method, with the card as the selection. Before each test the server starts and
 * a user signs in; after each test the server stops.
 */
package rules.payment

import androidx.test.core.app.ApplicationProvider
import app.booking.paymentmethodlist.PaymentMethodActionModel
import app.booking.paymentmethodlist.PaymentMethodItemModel
import app.booking.paymentmethodlist.PaymentMethodListViewModelWithReplay
import app.di.BaseApplication
import app.ui.model.HeaderCellModel
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.UserPaymentMethodListFragment
import com.belronex.passengerapp.signIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paymentmethod.DomainPaymentMethod
import standin.server.ApiServer

/** The payment methods list's rows: the chosen one marked, Add card while cards are on, Likuma cards apart when enabled. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodListTest {
    private val component = ApplicationProvider.getApplicationContext<BaseApplication>().component

    private lateinit var server: ApiServer

    @Before fun startServer() { server = ApiServer.startForApp(); signIn("user-t2l") }
    @After fun stopServer() = server.stop()

    private fun rows(cards: Boolean, likuma: Boolean): List<String> = runBlocking {
        // Written before the view model is made, so the list is built under these flags.
        server.setSetting("paymentMethodSettings", mapOf("isCreditCardEnabled" to cards, "isLikumaCardEnabled" to likuma))
        val list = UserPaymentMethodListFragment().also { component.inject(it) }.viewModelFactory.create(PaymentMethodListViewModelWithReplay::class.java)
        val card = DomainCard("card-1", "Visa 4242", null)
        // The card is both listed and passed as the selection, so only its row gets the marker.
        list.toPaymentMethodModel(listOf(DomainPaymentMethod("cash-1", PaymentMethodTypeV2.cash, null), card,
            DomainPaymentMethod("likuma-1", PaymentMethodTypeV2.likuma, "Gift 1234")), card).map {
            // Headers get a # prefix, items get their title plus (selected) when chosen, actions
            // get a + prefix, and any other row falls back to its toString.
            when (it) {
                is HeaderCellModel -> "# ${it.title}"
                is PaymentMethodItemModel -> it.cellModel.title + if (it.isSelected) " (selected)" else ""
                is PaymentMethodActionModel -> "+ ${it.title}"
                else -> "$it"
            }
        }
    }

    @Test
    fun withCardsAndLikumaOnAddCardIsOfferedAndGiftCardsAreListedApart() {
        // With both flags on, the two add actions follow the methods, and the Likuma method is
        // listed under its own Gift cards header.
        assertEquals(listOf("# Select a payment method", "Cash", "Visa 4242 (selected)", "+ Add card", "+ Add a Likuma card", "# Gift cards", "Gift 1234"),
            rows(cards = true, likuma = true))
    }

    @Test
    fun withCardsAndLikumaOffNeitherAddCardNorGiftCardsShow() {
        // With both flags off, the Likuma method appears nowhere and no action rows are shown.
        assertEquals(listOf("# Select a payment method", "Cash", "Visa 4242 (selected)"), rows(cards = false, likuma = false))
    }
}
