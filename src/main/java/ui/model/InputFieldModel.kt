/*
 * Holds one text input field's state and callbacks as an immutable data class; the UI reports
 * edits and focus through the two-argument callbacks, and several getters re-expose fields under
 * the names other form and search fields read.
 */
package ui.model

import app.ui.model.IconModel
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.focus.FocusState
import app.theme.TextFieldStyle

data class InputFieldModel(
    val title: String? = null,
    val subtitle: String? = null,
    val value: String? = null,
    val hint: String? = null,
    val maxCount: Int? = null,
    val tag: Any? = null,
    val errorText: String? = null,
    val isFocused: Boolean = false,
    val isEnabled: Boolean = true,
    val visualTransformation: VisualTransformation = VisualTransformation.None,
    val onValueChange: (String, Any?) -> Unit = { _, _ -> },
    val onFocusChange: (Boolean, Any?) -> Unit = { _, _ -> },
    val suggestions: List<String> = emptyList(),
    val trailingIcon: IconModel? = null,
    val onClick: (() -> Unit)? = null,
    val onClear: (() -> Unit)? = null,
    val onDismissSuggestions: () -> Unit = {},
    val placeholder: String? = null,
    val textFieldConfig: TextFieldStyle? = null,
) {
    /** The typed text, as the form fields read it. */
    val text: String? get() = value

    // Passes only the focus flag from Compose's FocusState, and sends this whole model as the
    // second argument, not tag.
    fun onFocusChanged(focusState: FocusState) = onFocusChange(focusState.isFocused, this)

    /** The hint under the field and the error, as the search field reads them. */
    val helpText: String? get() = hint
    val error: String? get() = errorText

    // Uses the same callback as onFocusChanged, for callers that hold a plain boolean.
    fun updateFocus(hasFocus: Boolean) = onFocusChange(hasFocus, this)
}
