package app.ui.callbacks

import androidx.compose.material.ContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** A text, dimmed when not [enabled]. */
@Composable
fun TextContent(text: String, enabled: Boolean) {
    Text(text = text, modifier = Modifier.alpha(if (enabled) 1f else ContentAlpha.disabled))
}

/** A checkbox showing [enabled]; calls [onChange] with the new value when the user ticks it. */
@Composable
fun FlagContent(enabled: Boolean, onChange: (Boolean) -> Unit) {
    androidx.compose.material.Checkbox(checked = enabled, onCheckedChange = onChange)
}

/** A switch showing [state]; calls [onToggle] when the user flips it; the [content] rows below it. */
@Composable
fun ToggleContent(state: ToggleState, onToggle: () -> Unit, content: androidx.compose.foundation.lazy.LazyListScope.() -> Unit) {
    androidx.compose.foundation.layout.Column {
        androidx.compose.material3.Switch(checked = state.checked, onCheckedChange = { onToggle() })
        androidx.compose.foundation.lazy.LazyColumn(content = content)
    }
}
