package com.belronex.passengerapp.payments

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.account.TokenReader
import app.di.BaseApplication
import app.flows.OnboardingDestinations
import com.belronex.passengerapp.composeNodes
import com.belronex.passengerapp.nodeText
import com.belronex.passengerapp.presentation.screens.payments.presentation.ManagePaymentMethodsFlowActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.ApiServer
import java.time.Duration
import java.util.Base64

/** A signed-in user with cash and a saved card on the server opens the payment methods and picks the card. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsTest {
    private val component = ApplicationProvider.getApplicationContext<BaseApplication>().component
    private lateinit var server: ApiServer
    private lateinit var card: String
    private lateinit var activity: Activity

    @Before
    fun openThePaymentMethods() {
        server = ApiServer.startForApp()
        val claims = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"sub":"user-21"}""".toByteArray())
        component.preferences.putString(TokenReader.ACCESS_TOKEN, "e30.$claims.sig")
        server.addPaymentMethod("user-21", "cash")
        card = server.addPaymentMethod("user-21", "card", "Visa 4242", provider = "stripe")
        server.addPaymentMethod("user-21", "card", "Amex 0005", provider = "other")

        component.flowNavigator.navigate(OnboardingDestinations.PAYMENT_METHODS, null)
        val intent = shadowOf(component.application).nextStartedActivity
        activity = Robolectric.buildActivity(ManagePaymentMethodsFlowActivity::class.java, intent).setup().get()
        settle { "Visa 4242" in texts() }
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun theServersPaymentMethodsAreListedAndTheTappedOneBecomesCurrent() {
        assertEquals(listOf("Cash", "Visa 4242"), texts().filter { it == "Cash" || it.startsWith("Visa") || it.startsWith("Amex") })
        tap("Visa 4242")
        settle { "Visa 4242 (selected)" in texts() }
        assertEquals(card, component.paymentSelectionStore.getSelectedPaymentMethodId().dataOrNull)
        assertTrue("Cash" in texts())
    }

    private fun texts() = composeNodes(activity).map(::nodeText)

    private fun tap(text: String) {
        val node = composeNodes(activity).first { nodeText(it) == text }
        generateSequence(node) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!.invoke()
    }

    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(texts().toString(), until())
    }
}
