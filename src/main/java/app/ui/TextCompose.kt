/*
 * Passes text, modifier, style and colour straight to Material 3 Text. The unspecified colour
 * default leaves the colour choice to Text.
 */
package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The app's text. */
@Composable
fun TextCompose(text: String, modifier: Modifier = Modifier, style: TextStyle = TextStyle.Default, color: Color = Color.Unspecified) {
    Text(text = text, modifier = modifier, style = style, color = color)
}
