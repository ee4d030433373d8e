package app.delivery.order

class PaymentSelectedCoroutine(private val viewModel: DeliveryOrderViewModel) {
    suspend operator fun invoke() {
        viewModel.updatePaymentInfo()
    }
}
