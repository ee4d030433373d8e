package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import app.theme.Dimens
import ui.model.AddressFieldModel

/** The route form of the destination screen: the pickup, the stops and the destination, each an editable field. */
@Composable
fun RouteSummary(pickupState: AddressFieldModel, viasState: List<AddressFieldModel>, destinationState: AddressFieldModel) {
    Column(Modifier.padding(horizontal = Dimens.horizontalPadding)) {
        (listOf(pickupState) + viasState + destinationState).forEach { field ->
            val input = field.inputField
            TextField(
                value = input.value.orEmpty(),
                onValueChange = { input.onValueChange(it, input.tag) },
                placeholder = input.hint?.let { { Text(it) } },
                modifier = Modifier.fillMaxWidth().onFocusChanged { input.onFocusChange(it.isFocused, input.tag) },
            )
        }
    }
}
