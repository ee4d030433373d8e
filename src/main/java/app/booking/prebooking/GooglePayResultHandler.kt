/*
 * Sends the Google Pay token to the payment SDK repository for authorization. It passes a callback
 * and a listener, both built on the same view model, to receive the results.
 */
package app.booking.prebooking

import kotlinx.coroutines.CoroutineScope

internal class GooglePayResultHandler(
    private val viewModel: EditPrebookingViewModel,
    private val token: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = this.viewModel
        val callback = ViewModelCallback(vm, 8)
        val paymentMethodLookup = ViewModelListener(vm, 3)
        vm.paymentSdkRepository.authorize(token, callback, paymentMethodLookup)
    }
}
