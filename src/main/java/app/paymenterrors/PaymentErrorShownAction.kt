package app.paymenterrors

import app.delivery.order.DeliveryOrderViewModel

/** Once a payment's error dialog was shown, the delivery form can be sent again. */
class PaymentErrorShownAction(private val viewModel: DeliveryOrderViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.onErrorDismissed()
}
