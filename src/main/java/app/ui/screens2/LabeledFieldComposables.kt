@file:JvmName("LabeledFieldComposables")

package app.ui.screens2

import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** A field's [text]; dimmed when not [enabled]; [readOnly] fields are shown as they are. */
@Composable
fun LabeledField(text: String, modifier: Modifier = Modifier, enabled: Boolean, readOnly: Boolean) {
    Text(text = text, modifier = modifier.alpha(if (enabled || readOnly) 1f else 0.38f))
}

/** A radio button showing [selected], with [label] beside it. */
@Composable
fun RadioOption(selected: Boolean, label: @Composable () -> Any?) {
    androidx.compose.foundation.layout.Row {
        RadioButton(selected = selected, onClick = null)
        label()
    }
}
