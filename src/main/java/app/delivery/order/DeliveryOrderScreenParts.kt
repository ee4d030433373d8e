package app.delivery.order

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.booking.paymentmethodlist.PaymentMethodItemModel
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel

// The delivery order's state as the first commit's screen (DeliveryOrderScreenKt.kt) reads it; the view model sets
// it under these names.
val DeliveryViewState.pickupLocationFieldModel: InputFieldModel get() = pickupAddress
val DeliveryViewState.destinationAddressFieldModel: InputFieldModel get() = deliveryAddress
val DeliveryViewState.orderReferenceFieldModel: InputFieldModel get() = orderReference
val DeliveryViewState.recipientNameFieldModel: InputFieldModel get() = name
val DeliveryViewState.paymentMethodItemModel: PaymentMethodItemModel? get() = currentPaymentMethod
val DeliveryViewState.deliveryScheduleModel: DeliveryScheduleModel get() = schedule
val DeliveryViewState.isConfirmEnabled: Boolean get() = !isBookButtonLoading

val DeliveryScheduleModel.showSection: Boolean get() = isVisible
val DeliveryScheduleModel.selectedLabel: String? get() = scheduledDate
val DeliveryScheduleModel.primaryButton: PrimaryButtonModel get() = scheduleButton

/** The delivery order's toolbar title. */
fun formatToolbarTitle(title: String): String = title

/** An address field: its title over the address (or its hint); a tap opens its search. */
@Composable
fun LocationInputField(modifier: Modifier, enabled: Boolean, model: InputFieldModel) {
    Column(modifier.clickable(enabled = enabled && model.onClick != null) { model.onClick?.invoke() }) {
        Text(model.title.orEmpty())
        Text(model.value?.takeIf { it.isNotEmpty() } ?: model.hint.orEmpty())
    }
}

/** A text field whose keyboard's next action moves the focus on to [nextFocusRequester]'s field. */
@Composable
fun InputFieldPair(
    modifier: Modifier,
    enabled: Boolean,
    model: InputFieldModel,
    keyboardOptions: KeyboardOptions,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester,
) {
    TextField(
        value = model.value.orEmpty(),
        onValueChange = { model.onValueChange(it, model.tag) },
        modifier = modifier.focusRequester(focusRequester),
        enabled = enabled && model.isEnabled,
        label = { Text(model.title.orEmpty()) },
        placeholder = { Text(model.hint.orEmpty()) },
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions(onNext = { nextFocusRequester.requestFocus() }),
        singleLine = true,
    )
}

/** The order's payment method: its title; a tap opens the payment methods. */
@Composable
fun RideOptionsItem(item: PaymentMethodItemModel, modifier: Modifier) {
    val cell = item.cellModel
    Text(cell.title.orEmpty(), modifier.fillMaxWidth().clickable(enabled = cell.onClick != null) { cell.onClick?.invoke() })
}
