package payment

import com.belronex.core.data.model.payment.PaymentMethodResponse

/** The passenger's saved payment methods. */
data class PaymentMethodsData(val paymentMethods: List<PaymentMethodResponse>)
