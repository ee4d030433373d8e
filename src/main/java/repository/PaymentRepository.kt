package repository

import payment.PaymentMethodsData
import results.Outcome

/** The passenger's saved payment methods, as the payment-method list loads them. */
interface PaymentRepository {
    suspend fun getPaymentMethods(): Outcome<PaymentMethodsData>
}
