package app.delivery.order

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belronex.passengerapp.R
import ui.model.InputFieldModel

/**
 * The delivery order: its title, the pickup and destination (tapped to change), the order reference and the
 * recipient's name, the delivery time, the payment method and the confirm button. The first commit's screen
 * (DeliveryOrderScreenKt.kt) reads another form of the view model's state and components missing from the tree.
 */
@Composable
fun DeliveryOrderForm(viewModel: DeliveryOrderViewModel) {
    val state by viewModel.uiState.collectAsState()
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(stringResource(R.string.booking_delivery_now_flow_title))
        AddressRow(state.pickupAddress)
        AddressRow(state.deliveryAddress)
        InputRow(state.orderReference)
        InputRow(state.name)
        if (state.schedule.isVisible) {
            Text(stringResource(R.string.delivery_schedule_title))
            Text(state.schedule.scheduledDate ?: stringResource(R.string.delivery_schedule_fallback))
            val button = state.schedule.scheduleButton
            Text(button.title, Modifier.fillMaxWidth().clickable(onClick = button.onClick).padding(vertical = 12.dp))
        }
        state.currentPaymentMethod?.cellModel?.let { cell ->
            Text(cell.title.orEmpty(), Modifier.fillMaxWidth().clickable(enabled = cell.onClick != null) { cell.onClick?.invoke() }.padding(vertical = 12.dp))
        }
        Text(stringResource(R.string.delivery_confirm_button),
            Modifier.fillMaxWidth().clickable(enabled = !state.isBookButtonLoading, onClick = viewModel::onConfirmDeliveryClicked).padding(vertical = 12.dp))
    }
}

@Composable
private fun AddressRow(model: InputFieldModel) {
    Column(Modifier.fillMaxWidth().clickable(enabled = model.onClick != null) { model.onClick?.invoke() }.padding(vertical = 8.dp)) {
        Text(model.title.orEmpty())
        Text(model.value?.takeIf { it.isNotEmpty() } ?: model.hint.orEmpty())
    }
}

@Composable
private fun InputRow(model: InputFieldModel) {
    TextField(
        value = model.value.orEmpty(),
        onValueChange = { model.onValueChange(it, model.tag) },
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        label = { Text(model.title.orEmpty()) },
        placeholder = { Text(model.hint.orEmpty()) },
    )
}
