package app.booking.paymentmethodlist

class ItemClickAction(private val item: PaymentMethodListMarker) : () -> Unit {
    override fun invoke() {
        (item as PaymentMethodItemModel).cellModel.onLongPress?.invoke()
    }
}
