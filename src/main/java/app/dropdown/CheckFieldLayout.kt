@file:JvmName("CheckFieldLayout")

package app.dropdown

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A check field: a checkbox showing [state]'s value beside its label, in the error colour when [fieldKey] is among [errors]. */
@Composable
fun show(enabled: Boolean, state: CheckFieldState, errors: Set<*>, fieldKey: FieldKeys?) {
    Row(Modifier, verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = state.checked, onCheckedChange = { state.checked = it }, enabled = enabled)
        Text(text = state.label, color = if (fieldKey in errors) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface)
    }
}
