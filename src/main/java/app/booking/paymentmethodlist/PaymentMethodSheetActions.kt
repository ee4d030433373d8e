package app.booking.paymentmethodlist

import app.ui.model.CellModel

/** Closes the add-card sheet of [viewModel] (its dismiss request). */
internal fun selectedItemFunc(viewModel: PaymentMethodListBaseViewModel): () -> Unit = { viewModel.setLoading(false) }

/** The removal of [item] confirmed: its card's actions are opened (the item's long press), where it is deleted. */
class ConfirmRemovalButtonClickedItem(private val item: PaymentMethodListItem) : () -> Unit {
    override fun invoke() {
        (item as? PaymentMethodItemModel)?.cellModel?.onLongPress?.invoke()
    }
}

/** The last digits of the card that a payment method's cell names in its title ("Visa 4242": 4242). */
internal val CellModel.cardNumber: String?
    get() = title?.filter(Char::isDigit)?.takeLast(4)
