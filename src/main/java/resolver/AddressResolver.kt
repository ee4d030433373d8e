package resolver

import app.result2.Result
import paymentmethod.PaymentMethod

/** The payment method that a Google Pay token stands for. */
fun interface AddressResolver {
    suspend fun resolve(paymentToken: String): Result<PaymentMethod>
}
