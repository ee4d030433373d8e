package app.ui.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import theme.TextAppearance

/**
 * A read-only field [width] dp wide: its [label] above its [value] (the [placeholder] while empty), in [transformation]'s
 * style, at most [maxLines] lines; marked when in [error]; [onClick] runs when the user taps it (when [enabled]).
 */
@Composable
fun FormField(
    width: Float,
    maxLines: Int,
    label: String,
    transformation: TextAppearance,
    value: String,
    enabled: Boolean,
    focused: Boolean,
    error: Boolean,
    placeholder: String,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    Column(
        modifier
            .width(width.dp)
            .alpha(if (enabled) 1f else 0.38f)
            .clickable(enabled = enabled, onClick = onClick)
    ) {
        Text(text = label, color = if (error) MaterialTheme.colorScheme.error else if (focused) MaterialTheme.colorScheme.primary else androidx.compose.ui.graphics.Color.Unspecified)
        Text(text = value.ifEmpty { placeholder }, style = transformation.style, maxLines = maxLines)
    }
}
