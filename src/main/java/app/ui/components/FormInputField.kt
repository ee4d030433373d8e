package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import ui.model.InputFieldModel

/** A typed-in field with its error text under it. */
@Composable
fun FormInputField(
    modifier: Modifier,
    enabled: Boolean,
    state: InputFieldModel,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester?,
) {
    Column(modifier) {
        composables.FormInputTextField(Modifier, false, state.copy(isEnabled = enabled && state.isEnabled), focusRequester)
        state.errorText?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}
