package ui.model

import app.ui.model.IconModel
import androidx.compose.ui.text.input.VisualTransformation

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
)
