package app.ui.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.theme.PassengerAppTheme
import app.theme.TypographyStyles
import app.ui.model.CellModel

/**
 * A cell of a heading (the model's title) over its description (the assigning-driver trip details' live pickup and
 * baggage rows, TripDetailsSectionKt): the heading pulses while [isInfiniteTransition] (something still going on),
 * and [showButton] ends the cell with the chevron of a cell that leads on.
 */
@Composable
fun TableCell(cellModel: CellModel, showButton: Boolean, isInfiniteTransition: Boolean) {
    val headingAlpha = if (isInfiniteTransition) {
        rememberInfiniteTransition(label = "tableCellPulse")
            .animateFloat(1f, 0.4f, infiniteRepeatable(tween(800), RepeatMode.Reverse), label = "tableCellAlpha").value
    } else 1f
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            cellModel.title?.let {
                Text(it, Modifier.alpha(headingAlpha), color = PassengerAppTheme.colors.onSurfaceVariant, style = TypographyStyles.light.caption1)
            }
            cellModel.description?.let {
                Text(it, color = PassengerAppTheme.colors.onSurface, style = TypographyStyles.bold.body1)
            }
        }
        if (showButton) {
            Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null, tint = PassengerAppTheme.colors.iconTint)
        }
    }
}
