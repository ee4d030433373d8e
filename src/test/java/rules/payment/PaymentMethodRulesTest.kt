/*
 * Checks deletePaymentMethodUseCase from the app's component against an ApiServer that holds the
 * user's saved methods. The selected method id is stored in the component's preferences under
 * SELECTED_PAYMENT_METHOD_ID and read back through paymentSelectionStore, so each delete is
 * checked both on the server and against the stored choice.
 */
package rules.payment

import androidx.test.core.app.ApplicationProvider
import app.di.BaseApplication
import app.result2.Outcome
import app.result2.Result
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import com.belronex.passengerapp.signIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paymentmethod.DomainPaymentMethod
import paymentmethods.GooglePayPaymentMethod
import standin.server.ApiServer

/** The saved payment methods: deleting one (the current choice follows). */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodRulesTest {
    private val component = ApplicationProvider.getApplicationContext<BaseApplication>().component
    private lateinit var server: ApiServer

    @Before fun startServer() { server = ApiServer.startForApp(); signIn("user-t2") }
    @After fun stopServer() = server.stop()

    /**
     * Reads the stored selection as a Result; a cleared choice is any result other than Success.
     */
    private fun selected() = component.paymentSelectionStore.getSelectedPaymentMethodId()

    @Test
    fun deletingTheChosenMethodClearsTheChoiceAndAnotherLeavesItAndAFailureIsAnError() = runBlocking {
        val invoice = server.addPaymentMethod("user-t2", "businessDispatchInvoice", "Acme Ltd", provider = "stripe")
        val card = server.addPaymentMethod("user-t2", "card", "Visa 4242", provider = "stripe")
        val delete = component.deletePaymentMethodUseCase
        // Selects the card by writing its server id straight into the preferences.
        component.preferences.putString("SELECTED_PAYMENT_METHOD_ID", card)

        // Deleting the invoice method, which is not selected, leaves the card chosen.
        assertEquals(Outcome.EmptyOutcome, delete.deletePaymentMethod(DomainPaymentMethod(invoice, PaymentMethodTypeV2.businessDispatchInvoice, "Acme Ltd")))
        assertEquals(Result.Success(card), selected())
        // Deleting the chosen card clears the selection, and after both deletes the server holds
        // no methods.
        assertEquals(Outcome.EmptyOutcome, delete.deletePaymentMethod(DomainCard(card, "Visa 4242", null)))
        assertTrue(selected() !is Result.Success)
        assertEquals(emptyList<Any>(), server.paymentMethods("user-t2"))

        // A selection that names no saved method, so the failing deletes below can be checked
        // against it.
        component.preferences.putString("SELECTED_PAYMENT_METHOD_ID", "googlePay")
        // A card id that the server does not hold fails with this message.
        val failed = delete.deletePaymentMethod(DomainCard("gone", "Visa 0000", null)) as Outcome.ErrorOutcome
        assertEquals("Failed to delete credit card", failed.error?.message)
        assertTrue(delete.deletePaymentMethod(GooglePayPaymentMethod()) is Outcome.ErrorOutcome)  // not a saved method
        // Neither failed delete changed the googlePay selection.
        assertEquals(Result.Success("googlePay"), selected())
    }
}
