package app.ui.component

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A one-line outlined text field with its label, an optional leading text (e.g. the card's scheme) and error state. */
@Composable
fun InputField(
    text: String,
    labelText: String,
    onValueChange: (String) -> Unit,
    isError: Boolean,
    leadingText: String?,
    keyboardOption: KeyboardOptions,
    modifier: Modifier,
    keyboardAction: KeyboardActions,
) {
    OutlinedTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier,
        label = { Text(labelText) },
        leadingIcon = leadingText?.let { { Text(it) } },
        isError = isError,
        keyboardOptions = keyboardOption,
        keyboardActions = keyboardAction,
        singleLine = true,
    )
}
