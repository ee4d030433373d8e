package com.belronex.passengerapp.payments

import androidx.test.core.app.ApplicationProvider
import app.account.TokenReader
import app.di.BaseApplication
import app.result2.Outcome
import app.result2.Result
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.payment.PaymentMethodRequestBody
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.ApiServer
import java.util.Base64

/** Signed in as a user with cash and a saved card on the server: the app lists them and deletes the card. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsTest {
    private val component = ApplicationProvider.getApplicationContext<BaseApplication>().component

    @Test
    fun theServersPaymentMethodsAreListedAndADeletedCardIsGoneOnTheServer() = runBlocking {
        val server = ApiServer.startForApp()
        try {
            val claims = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"sub":"user-21"}""".toByteArray())
            component.preferences.putString(TokenReader.ACCESS_TOKEN, "e30.$claims.sig")
            server.addPaymentMethod("user-21", "cash")
            val card = server.addPaymentMethod("user-21", "card", "Visa 4242", provider = "stripe")

            val listed = (component.paymentApi.listPaymentMethods("stripe") as Result.Success).data
            assertEquals(listOf(PaymentMethodTypeV2.cash to null, PaymentMethodTypeV2.card to "Visa 4242"),
                listed.map { it.paymentMethodType to it.displayName })

            assertEquals(Outcome.ErrorOutcome::class,
                component.paymentApi.deletePaymentMethod(card, PaymentMethodRequestBody("other"))::class)
            assertEquals(Outcome.EmptyOutcome, component.paymentApi.deletePaymentMethod(card, PaymentMethodRequestBody("stripe")))
            assertEquals(listOf("cash"), server.paymentMethods("user-21").map { it["paymentMethodType"].asString })
        } finally {
            server.stop()
        }
    }
}
