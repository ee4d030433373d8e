package filter

import com.belronex.core.data.model.payment.PaymentMethodResponse

/** A saved payment method of a kind the app knows (the server's other kinds come without a type). */
fun PaymentMethodResponse.isSupported(): Boolean = paymentMethodType != null
