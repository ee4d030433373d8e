/*
 * Draws a checkbox row with a stacked title and optional description; the caller owns the checked
 * value and receives each toggle through onCheckedChange.
 */
@file:JvmName("CheckboxLayout")

package app.dropdown

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A checkbox field: [title] and [description] beside a checkbox showing [checked]; calls [onCheckedChange]. */
@Composable
fun show(modifier: Modifier = Modifier, title: String, checked: Boolean, description: String?, enabled: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // The box redraws only when the caller passes a new checked value.
        Checkbox(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
        Column {
            Text(text = title)
            // A null description adds no second line.
            if (description != null) Text(text = description)
        }
    }
}
