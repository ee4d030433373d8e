@file:JvmName("OutlinedFieldLayout")

package app.dropdown

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction

/**
 * An outlined text field ([index] of the form's [count]) for the form [field] keyed [fieldKey]: what the passenger types is
 * handed to the field as its value; in error when [fieldKey] is among [errors].
 */
@Composable
fun show(enabled: Boolean, field: FieldWithValue, modifier: Modifier = Modifier, errors: Set<*>, fieldKey: FieldKeys?, index: Int, count: Int) {
    var value by rememberSaveable { mutableStateOf("") }
    OutlinedTextField(
        value = value,
        onValueChange = {
            value = it
            if (fieldKey != null) field.applyValues(mapOf(fieldKey to it))
        },
        modifier = modifier,
        enabled = enabled,
        isError = fieldKey in errors,
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = if (index < count - 1) ImeAction.Next else ImeAction.Done),
    )
}
