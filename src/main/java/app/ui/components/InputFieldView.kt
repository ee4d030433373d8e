package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import components.InputField
import ui.model.InputFieldModel

/** The app's text input field for an [InputFieldModel]. */
object InputFieldView {
    @Composable
    fun showInputField(model: InputFieldModel, modifier: Modifier, focusRequester: FocusRequester) {
        // The typed text, held by the field (kept through a turn) and handed on to the model (the typed reason's model keeps the text it was given).
        val text = rememberSaveable(model.value) { mutableStateOf(model.value.orEmpty()) }
        InputField(model.copy(value = text.value, onValueChange = { value, tag -> text.value = value; model.onValueChange(value, tag) }),
            modifier.focusRequester(focusRequester))
    }
}
