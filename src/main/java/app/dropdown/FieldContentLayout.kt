@file:JvmName("FieldContentLayout")

package app.dropdown

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction

/** A text field ([index] of the form's [count]) editing [state]'s value under its label; in error when [fieldKey] is among [errors]. */
@Composable
fun show(enabled: Boolean, state: FieldState, errors: Set<*>, fieldKey: FieldKeys?, modifier: Modifier, index: Int, count: Int) {
    TextField(
        value = state.value,
        onValueChange = { state.value = it },
        modifier = modifier,
        enabled = enabled,
        label = { Text(text = state.label) },
        isError = fieldKey in errors,
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = if (index < count - 1) ImeAction.Next else ImeAction.Done),
    )
}
