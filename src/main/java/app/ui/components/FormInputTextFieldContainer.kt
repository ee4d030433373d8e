/*
 * Draws a single-line outlined text field that its caller drives entirely. The value, enablement,
 * error flag, visual transformation and keyboard settings come straight from the parameters. Each
 * edit is handed to onValueChange and no text state is kept here, so the caller must pass the new
 * value back in for typed text to appear.
 */
package app.ui.components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.VisualTransformation
import app.theme.TextFieldStyle

/**
 * The typed-in field of FormInputFieldKt.kt's containers: the value (or the placeholder when empty), a clear button when
 * [onClear] is given, the error state, and the typing handed to [onValueChange]. The callers put [focusRequester] on
 * [modifier] already.
 */
@Composable
fun FormInputTextFieldContainer(
    value: String,
    placeholderText: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    onClear: (() -> Unit)?,
    enabled: Boolean,
    isError: Boolean,
    visualTransformation: VisualTransformation,
    focusRequester: FocusRequester,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    textFieldConfig: TextFieldStyle?,
) {
    // The text style falls back to the ambient LocalTextStyle when textFieldConfig is null. The
    // clear icon shows only when onClear is non-null and value is non-empty; with value "" or no
    // onClear, the trailing slot is null and no icon is drawn. The placeholder is always supplied,
    // but OutlinedTextField shows it only while the field is empty.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        textStyle = textFieldConfig?.textStyle ?: LocalTextStyle.current,
        placeholder = { Text(placeholderText) },
        trailingIcon = if (onClear != null && value.isNotEmpty()) {
            { IconButton(onClick = onClear) { Icon(Icons.Filled.Clear, contentDescription = null) } }
        } else null,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
    )
}
