/*
 * Renders an AutocompleteTextField from stored parameters and wires it to an InputFieldModel,
 * which supplies helper and error text and receives value edits and focus changes. Focus uses two
 * requesters: the one attached to this field and the one it hands focus to.
 */
package app.ui.components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import ui.model.InputFieldModel

/**
 * Composable content that shows a search text field.
 */
class KeyboardEmptyClassKey(
    val text: String?,
    val label: String?,
    val state: InputFieldModel,
    val focusRequester: FocusRequester,
    val nextFocusRequester: FocusRequester,
    val onValueChange: (String, Any) -> Unit,
    val onImeAction: () -> Unit,
    val isEnabled: Boolean,
    val isFocusable: Boolean,
    val keyboardOptions: KeyboardOptions,
    val keyboardActions: KeyboardActions,
    val onDone: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Null text or label become empty strings; each edit is forwarded with the state object as
        // the second argument.
        AutocompleteTextField(
            value = text.orEmpty(),
            label = label.orEmpty(),
            onValueChange = { onValueChange(it, state) },
            helperText = state.helpText,
            imeAction = null,
            onImeAction = onImeAction,
            modifier = Modifier
                .focusRequester(focusRequester)
                .focusProperties {
                    // Moving focus forward from this field goes to nextFocusRequester instead of
                    // the default next target.
                    next = nextFocusRequester
                }
                .onFocusChanged {
                    // hasFocus is also true while a child holds focus; the state is told on every
                    // focus change.
                    state.updateFocus(hasFocus = it.hasFocus)
                },
            enabled = isEnabled,
            isFocusable = isFocusable,
            error = state.error,
            focusRequester = focusRequester,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            onDone = onDone
        )
    }
}
