package app.booking.paymentmethodlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.model.HeaderCellModel
import com.belronex.passengerapp.R

/**
 * The payment-method list (PaymentMethodsListScreenKt.kt stays out of the build: its toolbar scaffold, animated
 * bottom sheet and item renderer are not in the build): the title, the sections, each payment method (the current
 * one marked) with its more-options icon, and the add actions.
 */
@Composable
internal fun PaymentMethodsListScreen(viewModel: PaymentMethodListBaseViewModel) {
    val state by viewModel.uiState.collectAsState()
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.select_card))
        state.paymentMethodList.forEach { item ->
            when (item) {
                is HeaderCellModel -> {
                    Text(item.title)
                    item.subtitle?.let { Text(it) }
                }
                is PaymentMethodItemModel -> Row(
                    Modifier.fillMaxWidth().clickable { item.cellModel.onClick?.invoke() }.padding(vertical = 8.dp)
                ) {
                    Text(listOfNotNull(item.cellModel.title, item.cellModel.subtitle).joinToString(", ") +
                        if (item.isSelected) " (selected)" else "")
                    item.cellModel.startIcon?.let { icon ->
                        Icon(painterResource(icon.resourceId), "More options",
                            Modifier.clickable { icon.onClick?.invoke() })
                    }
                }
                is PaymentMethodActionModel -> Text(item.title, Modifier.clickable { item.onClick?.invoke() })
            }
        }
    }
}
