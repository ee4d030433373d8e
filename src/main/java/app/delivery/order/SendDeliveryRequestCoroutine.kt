/*
 * Suspend wrapper that requests delivery when invoked.
 */
package app.delivery.order

class SendDeliveryRequestCoroutine(private val viewModel: DeliveryOrderViewModel) {
    suspend operator fun invoke() {
        viewModel.requestDelivery()
    }
}
