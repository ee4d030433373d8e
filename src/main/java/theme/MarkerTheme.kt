package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** The shapes of the map markers' labels. */
object AppShapes {
    val small = RoundedCornerShape(4.dp)
}

/** The colours a map marker's texts and border are drawn with. */
data class MarkerColorSet(
    val color: Color,
    val titleColor: Color,
    val borderColor: Color,
)

/** The marker colours of the composition: the theme's text colours unless a screen provides others. */
val CompositionLocalMarker =
    staticCompositionLocalOf {
        MarkerColorSet(
            color = AppTheme.colors.secondaryText,
            titleColor = AppTheme.colors.text,
            borderColor = AppTheme.colors.outline,
        )
    }

/** The colours of a marker's type indicator and label. */
data class MarkerColors(
    val iconTint: Color,
    val labelBackground: Color,
    val labelText: Color,
)

/** The colours of a marker's state (its accent, for the selected type indicator). */
data class MarkerStateColors(
    val accent: Color,
)

@Composable
fun markerColors(): MarkerColors =
    MarkerColors(
        iconTint = AppTheme.colors.iconTint,
        labelBackground = MaterialTheme.colorScheme.inverseSurface,
        labelText = MaterialTheme.colorScheme.inverseOnSurface,
    )

@Composable
fun markerStateColors(): MarkerStateColors = MarkerStateColors(accent = AppTheme.colors.accent)

/** A text style as a marker draws it: in the marker's colour. */
@Composable
fun markerTextStyle(style: TextStyle): TextStyle = style.copy(color = CompositionLocalMarker.current.color)
