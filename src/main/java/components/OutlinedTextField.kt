/*
 * Wraps Material 3's outlined text field in a fixed full-width, single-line form whose clear
 * action is a separate callback from typing.
 */
package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.belronex.passengerapp.R

/** An outlined field with its [label]; each change goes to [onValueChange], its clear icon to [onClearClick]. */
@Composable
fun OutlinedTextField(
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    onClearClick: () -> Unit,
    isError: Boolean,
    isEnabled: Boolean,
) {
    // This resolves to the imported Material 3 field, not to this function, because named
    // arguments such as modifier and singleLine exist only there. The clear icon appears only when
    // the field is enabled and holds text, so an empty or disabled field has no icon.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        enabled = isEnabled,
        label = { Text(label) },
        trailingIcon = if (isEnabled && value.isNotEmpty()) {
            { IconButton(onClick = onClearClick) { Icon(painterResource(R.drawable.ic_close), null) } }
        } else null,
        isError = isError,
        singleLine = true,
    )
}
