/*
 * Exposes Material 3's circular progress indicator under the design system's name.
 */
package designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** The design system's progress indicators, over Material's. */
object ProgressIndicators {
    /**
     * Colour and stroke width have no default here, so every caller chooses them, and the modifier
     * is passed through.
     */
    @Composable
    fun CircularProgressIndicator(color: Color, strokeWidth: Dp, modifier: Modifier = Modifier) =
        androidx.compose.material3.CircularProgressIndicator(modifier = modifier, color = color, strokeWidth = strokeWidth)
}
