/*
 * Wraps a Material button around a single text line, forwarding the modifier and enabled flag
 * unchanged.
 */
package app.ui.callbacks

import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A button showing [label]; calls [onClick] when [enabled]. */
@Composable
fun ActionButton(modifier: Modifier, label: String, onClick: () -> Unit, enabled: Boolean) {
    Button(onClick = onClick, modifier = modifier, enabled = enabled) {
        // The label is drawn exactly as given, with no case or style changes.
        Text(text = label)
    }
}
