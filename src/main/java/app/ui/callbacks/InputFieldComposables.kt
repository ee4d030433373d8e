@file:JvmName("InputFieldComposables")

package app.ui.callbacks

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/** The text typed into an input field. */
class InputState(text: String = "") {
    var text by mutableStateOf(text)
}

/** A text field with its [label], holding its text in [state]; the keyboard's action key runs [onAction]. */
@Composable
fun InputField(
    modifier: Modifier = Modifier,
    label: String,
    state: InputState,
    onAction: () -> Unit,
    minLines: Int? = null,
    maxLines: Int? = null,
) {
    TextField(
        value = state.text,
        onValueChange = { state.text = it },
        modifier = modifier,
        label = { Text(label) },
        keyboardActions = KeyboardActions(onAny = { onAction() }),
        minLines = minLines ?: 1,
        maxLines = maxLines ?: Int.MAX_VALUE,
    )
}
