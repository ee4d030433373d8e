package app.compose.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.TextStyles
import theme.CompositionLocalMarker

/** A marker's message under its type label; a question mark when the marker has no message. */
@Composable
fun QuestionMarkLabel(message: String) {
    Text(
        text = message.ifBlank { "?" },
        color = CompositionLocalMarker.current.titleColor,
        maxLines = 1,
        style = TextStyles.body,
    )
}
