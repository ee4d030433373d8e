package app.paymentfailures

import app.delivery.order.DeliveryOrderViewModel

/** Once a failed payment's dialog was shown, the delivery form can be sent again. */
class PaymentFailureAction(private val viewModel: DeliveryOrderViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.onErrorDismissed()
}
