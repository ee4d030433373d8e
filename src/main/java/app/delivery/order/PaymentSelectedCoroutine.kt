/*
 * Wraps the view model as a suspend lambda over a coroutine scope; calling it, with or without a
 * scope, updates payment info.
 */
package app.delivery.order

class PaymentSelectedCoroutine(private val viewModel: DeliveryOrderViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(viewModel: DeliveryOrderViewModel, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.updatePaymentInfo()
    }
}
