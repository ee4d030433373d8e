package app.ui.screens

import com.belronex.core.data.model.payment.PaymentMethodResponse

/** Where loading the payment methods stands. */
enum class LoadState { Idle, Loading, Loaded, Error }

/** The payment-method list's state: its load and the methods loaded. */
data class PaymentMethodsState(
    val loadState: LoadState = LoadState.Idle,
    val paymentMethods: List<PaymentMethodResponse> = emptyList(),
)
