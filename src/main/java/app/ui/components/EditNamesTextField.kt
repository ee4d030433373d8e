/*
 * Renders one InputFieldModel as a Material 3 outlined text field: the model's enabled flag,
 * title, hint and error presence set how it looks, and typing goes through a TextChangeForwarder
 * built from the model's onValueChange and the model.
 */
package app.ui.components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import ui.model.InputFieldModel

/** The edit-names screen's text field: the field's title, value and hint, its changes handed to the field's model. */
@Composable
fun FormInputTextField(
    modifier: Modifier,
    singleLine: Boolean,
    field: InputFieldModel,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    focusRequester: FocusRequester,
) {
    // A null value shows as empty text. The label and placeholder slots are left out when title or
    // hint is null, and only whether errorText is non-null marks the error state. The focus
    // requester goes on the caller's modifier so other code can move focus here.
    OutlinedTextField(
        value = field.value.orEmpty(),
        onValueChange = TextChangeForwarder(field.onValueChange, field) as (String) -> Unit,
        modifier = modifier.focusRequester(focusRequester),
        enabled = field.isEnabled,
        singleLine = singleLine,
        label = field.title?.let { { Text(it) } },
        placeholder = field.hint?.let { { Text(it) } },
        isError = field.errorText != null,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
    )
}
