package app.ui.components

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import ui.model.InputFieldModel

/** The app's text field: shows what is typed (up to the model's maxCount) and hands it to the model. */
object InputFieldView {
    @Composable
    fun showInputField(model: InputFieldModel, modifier: Modifier, focusRequester: FocusRequester) {
        var text by remember { mutableStateOf(model.value.orEmpty()) }
        OutlinedTextField(
            value = text,
            onValueChange = { value ->
                text = model.maxCount?.let { value.take(it) } ?: value
                model.onValueChange(text, model.tag)
            },
            modifier = modifier.focusRequester(focusRequester),
            enabled = model.isEnabled,
            placeholder = model.hint?.let { { Text(it) } },
            isError = model.errorText != null,
        )
    }
}
