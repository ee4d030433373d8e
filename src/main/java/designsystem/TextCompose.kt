/*
 * Wraps Material 3's Text under the design system's name, passing every argument through
 * unchanged.
 */
package designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/** The design system's text. */
object TextCompose {
    /**
     * By default there is no style, no alignment and an unspecified colour, which leaves the
     * colour to the style or the surrounding content.
     */
    @Composable
    fun Text(text: String, modifier: Modifier = Modifier, style: TextStyle = TextStyle.Default, color: Color = Color.Unspecified, textAlign: TextAlign? = null) {
        androidx.compose.material3.Text(text = text, modifier = modifier, style = style, color = color, textAlign = textAlign)
    }
}
