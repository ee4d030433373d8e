package app.booking.prebooking

import paymentmethod.PaymentMethod

// The names EditPrebookingScreenContent gives the models of the prebooking's sheet (PrebookingScreenKt.kt's
// PrebookingBottomSheet takes them as its payment method, cells and address).

/** The payment method the sheet shows (PrebookingScreenKt.kt's Location2). */
typealias Location2 = PaymentMethod

/** A cell of the sheet. */
typealias StopMetadataUiModel = app.ui.model.CellModel

/** The address card of the sheet. */
typealias BookingInfoModel = address.AddressModel

/**
 * The edit prebooking view model's action that the sheet hands a payment method to (EditPrebookingScreenContent makes
 * it with [kind] 2): its onLocationSelected, as PrebookingScreenKt.kt's `viewModel::onLocationSelected`.
 */
class EditPrebookingFunction(private val viewModel: EditPrebookingViewModel, private val kind: Int) : (PaymentMethod) -> Unit {
    override fun invoke(location: PaymentMethod) = viewModel.onLocationSelected(location)
}
