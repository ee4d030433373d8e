/*
 * Draws an optional icon and a label in one row, both in the same tint, which is faded when the
 * label is disabled.
 */
package app.ui.screens2

import androidx.compose.foundation.layout.Row
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/** A label with its icon (when there is one), in [color], dimmed when not [enabled]. */
@Composable
@JvmName("IconLabel")
fun IconLabel(iconRes: Int?, label: String, color: Color, modifier: Modifier = Modifier, enabled: Boolean = true) {
    // copy replaces the alpha rather than multiplying it, so a colour that is already translucent
    // still ends at the disabled alpha.
    val tint = if (enabled) color else color.copy(alpha = ContentAlpha.disabled)
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        if (iconRes != null) {
            // With no description, accessibility services read only the label beside the icon.
            Icon(painter = painterResource(iconRes), contentDescription = null, tint = tint)
        }
        Text(text = label, color = tint)
    }
}
