/*
 * Click handler that selects the given payment method, then calls onDone and onStopped on the view
 * model.
 */
package app.booking.paymentmethodlist

class ItemClickAction(private val viewModel: PaymentMethodListBaseViewModel, private val item: paymentmethod.PaymentMethod) : () -> Unit {
    override fun invoke() {
        viewModel.selectPaymentMethodUseCase(item); viewModel.onDone(); viewModel.onStopped()
    }
}
