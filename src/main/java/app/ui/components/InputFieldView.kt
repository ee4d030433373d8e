package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import components.InputField
import ui.model.InputFieldModel

/** The app's text input field for an [InputFieldModel]. */
object InputFieldView {
    @Composable
    fun showInputField(model: InputFieldModel, modifier: Modifier, focusRequester: FocusRequester) {
        InputField(model, modifier.focusRequester(focusRequester))
    }
}
