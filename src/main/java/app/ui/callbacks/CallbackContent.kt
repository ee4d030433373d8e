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
