package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.text.input.ImeAction

/**
 * The search text field as SearchTextField.kt's KeyboardEmptyClassKey calls it: the typed [value] under its [label],
 * the [error] (or else the [helperText]) under it, focusable only when [isFocusable]; the keyboard's done action runs
 * [onDone] and its other actions [onImeAction] where [keyboardActions] sets none. The caller puts [focusRequester] on
 * [modifier] already.
 */
@Composable
internal fun AutocompleteTextField(
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    helperText: String?,
    imeAction: ImeAction?,
    onImeAction: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    isFocusable: Boolean,
    error: String?,
    focusRequester: FocusRequester,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    onDone: () -> Unit,
) {
    Column {
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier.focusProperties { canFocus = isFocusable },
            enabled = enabled,
            label = { Text(label) },
            supportingText = (error ?: helperText)?.let { { Text(it) } },
            isError = error != null,
            keyboardOptions = if (imeAction != null) keyboardOptions.copy(imeAction = imeAction) else keyboardOptions,
            keyboardActions = KeyboardActions(
                onDone = keyboardActions.onDone ?: { onDone() },
                onGo = keyboardActions.onGo ?: { onImeAction() },
                onNext = keyboardActions.onNext ?: { onImeAction() },
                onPrevious = keyboardActions.onPrevious ?: { onImeAction() },
                onSearch = keyboardActions.onSearch ?: { onImeAction() },
                onSend = keyboardActions.onSend ?: { onImeAction() },
            ),
            singleLine = true,
        )
    }
}
