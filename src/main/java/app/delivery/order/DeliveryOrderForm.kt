package app.delivery.order

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.belronex.passengerapp.R
import app.booking.paymentmethodlist.PaymentMethodItemModel
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel
import app.theme.PassengerAppTheme
import app.ui.components.Toolbar
import app.ui.components.containerInsets
import app.ui.model.IconModel

/**
 * The delivery order: its toolbar (its title and close icon), the pickup and destination (tapped to change), the order reference and the
 * recipient's name, the delivery time, the payment method and the confirm button. The first commit's screen
 * (DeliveryOrderScreenKt.kt) reads another form of the view model's state and components missing from the tree.
 */
@Composable
fun DeliveryOrderForm(viewModel: DeliveryOrderViewModel) {
    val state by viewModel.uiState.collectAsState()
    PassengerAppTheme(false) { DeliveryOrderFormContent(
        pickupSheetLoading = false,
        formSubmitting = state.isBookButtonLoading,
        canSubmitForm = viewModel.isFormValid.observeAsState(false).value, // the first commit's screen: not before the order's offer is read
        toolbarModel = ToolbarModel(title = stringResource(R.string.booking_delivery_now_flow_title),
            toolbarNavigationIconModel = IconModel(R.drawable.icon_close, onClick = app.callbacks.StartOrCloseAction(0, viewModel, DeliveryOrderViewModel::class.java, "requestDismiss", "requestDismiss()V", 0, 1) as () -> Unit)),
        pickupLocation = state.pickupAddress,
        destinationLocation = state.deliveryAddress,
        orderReference = state.orderReference,
        paymentMethod = state.currentPaymentMethod,
        recipientName = state.name,
        scheduleConfig = state.schedule,
        primaryButtonModel = PrimaryButtonModel(
            stringResource(R.string.delivery_confirm_button),
            onClick = viewModel::onConfirmDeliveryClicked,
        ),
    ) }
}

/**
 * The order's sheet (the running form of DeliveryOrderScreenKt.kt's DeliveryOrderContent, which shows the time's heading only once one is chosen): the
 * toolbar's title over the fields; while the pickup sheet loads nothing else shows, and the confirm button
 * waits while the order is sent or the form can't be sent.
 */
@Composable
fun DeliveryOrderFormContent(
    pickupSheetLoading: Boolean,
    formSubmitting: Boolean,
    canSubmitForm: Boolean,
    toolbarModel: ToolbarModel,
    pickupLocation: InputFieldModel,
    destinationLocation: InputFieldModel,
    orderReference: InputFieldModel,
    paymentMethod: PaymentMethodItemModel?,
    recipientName: InputFieldModel,
    scheduleConfig: DeliveryScheduleModel,
    primaryButtonModel: PrimaryButtonModel,
) {
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp).containerInsets()) {
        Toolbar(toolbarModel)
        if (!pickupSheetLoading) {
            DeliveryOrderFormFields(
                pickupLocation, destinationLocation, orderReference, recipientName, paymentMethod, scheduleConfig,
                primaryButtonModel.copy(isEnabled = primaryButtonModel.isEnabled && canSubmitForm && !formSubmitting),
            )
        }
    }
}

/**
 * The order's fields (the running form of DeliveryOrderScreenKt.kt's DeliveryOrderFields): the
 * pickup and destination (tapped to change), the order reference and the recipient's name, the delivery time, the
 * payment method and the confirm button.
 */
@Composable
fun DeliveryOrderFormFields(
    pickupLocation: InputFieldModel,
    destinationLocation: InputFieldModel,
    orderReference: InputFieldModel,
    recipientName: InputFieldModel,
    paymentMethod: PaymentMethodItemModel?,
    scheduleConfig: DeliveryScheduleModel,
    primaryButtonModel: PrimaryButtonModel,
) {
    AddressRow(pickupLocation)
    AddressRow(destinationLocation)
    // As DeliveryOrderScreenKt.kt's fields: the keyboard's next action moves the reference -> the name -> the confirm button.
    val recipientFocus = remember { FocusRequester() }
    val confirmButtonFocus = remember { FocusRequester() }
    InputRow(orderReference, Modifier, recipientFocus)
    InputRow(recipientName, Modifier.focusRequester(recipientFocus), confirmButtonFocus)
    if (scheduleConfig.isVisible) {
        Text(stringResource(R.string.delivery_schedule_title))
        Text(scheduleConfig.scheduledDate ?: stringResource(R.string.delivery_schedule_fallback))
        val button = scheduleConfig.scheduleButton
        Text(button.title, Modifier.fillMaxWidth().clickable(onClick = button.onClick).padding(vertical = 12.dp))
    }
    paymentMethod?.cellModel?.let { cell ->
        Text(cell.title.orEmpty(), Modifier.fillMaxWidth().clickable(enabled = cell.onClick != null) { cell.onClick?.invoke() }.padding(vertical = 12.dp))
    }
    Text(primaryButtonModel.title,
        Modifier.fillMaxWidth().focusRequester(confirmButtonFocus).focusTarget().clickable(enabled = primaryButtonModel.isEnabled, onClick = primaryButtonModel.onClick).padding(vertical = 12.dp))
}

@Composable
private fun AddressRow(model: InputFieldModel) {
    Column(Modifier.fillMaxWidth().clickable(enabled = model.onClick != null) { model.onClick?.invoke() }.padding(vertical = 8.dp)) {
        Text(model.title.orEmpty())
        Text(model.value?.takeIf { it.isNotEmpty() } ?: model.hint.orEmpty())
    }
}

@Composable
private fun InputRow(model: InputFieldModel, modifier: Modifier, next: FocusRequester) {
    TextField(
        value = model.value.orEmpty(),
        onValueChange = { model.onValueChange(it, model.tag) },
        modifier = modifier.fillMaxWidth().padding(vertical = 4.dp),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        keyboardActions = KeyboardActions(onNext = { next.requestFocus() }),
        singleLine = true,
        label = { Text(model.title.orEmpty()) },
        placeholder = { Text(model.hint.orEmpty()) },
        trailingIcon = model.onClear?.takeIf { !model.value.isNullOrEmpty() }?.let { { IconButton(it) { Icon(Icons.Filled.Clear, null) } } },
    )
}
