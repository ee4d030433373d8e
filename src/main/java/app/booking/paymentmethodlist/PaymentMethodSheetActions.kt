package app.booking.paymentmethodlist

import androidx.compose.runtime.MutableState
import app.ui.model.CellModel

/** Closes the add-card sheet of [viewModel] (its dismiss request). */
internal fun selectedItemFunc(viewModel: PaymentMethodListBaseViewModel): () -> Unit = { viewModel.setLoading(false) }

/** Hides the removal sheet whose visibility is [sheetVisible]. */
class DismissBottomSheetAction(private val sheetVisible: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        sheetVisible.value = false
    }
}

/** The removal of [item] confirmed: its card's actions are opened (the item's long press), where it is deleted. */
class ConfirmRemovalButtonClickedItem(private val item: PaymentMethodListItem) : () -> Unit {
    override fun invoke() {
        (item as? PaymentMethodItemModel)?.cellModel?.onLongPress?.invoke()
    }
}

/** The last digits of the card that a payment method's cell names in its title ("Visa 4242": 4242). */
internal val CellModel.cardNumber: String?
    get() = title?.filter(Char::isDigit)?.takeLast(4)
