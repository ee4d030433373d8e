/*
 * Draws a vertical dashed line down the center ending in a filled arrowhead at the bottom edge,
 * plus a horizontal dashed branch leaving it at mid-height toward the right.
 */
package app.ui.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ui.util.dpToPx

class DrawDoubleDashedLine(
    val color: Color,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawDashedLine(
            color = color,
            start = Offset(scope.size.width / 2, 0f),
            end = Offset(scope.size.width / 2, scope.size.height - dpToPx(4)),
            strokeWidth = dpToPx(2),
        )
        // The branch ends at width minus a quarter of it; at size 32×100 it runs from (16, 50) to
        // (24, 50).
        scope.drawDashedLine(
            color = color,
            start = Offset(scope.size.width / 2, scope.size.height / 2),
            end = Offset(scope.size.width - scope.size.width / 4,
                scope.size.height / 2),
            strokeWidth = dpToPx(2),
        )
        // Tip at bottom center, base dpToPx(8) higher and dpToPx(4) to each side; drawPath's
        // default fill closes it into a triangle over the main line's end.
        val trianglePath = Path().apply {
            moveTo(scope.size.width / 2, scope.size.height)
            lineTo(
                x = scope.size.width / 2 - dpToPx(4),
                y = scope.size.height - dpToPx(8)
            )
            lineTo(
                x = scope.size.width / 2 + dpToPx(4),
                y = scope.size.height - dpToPx(8)
            )
        }
        scope.drawPath(
            path = trianglePath,
            brush = SolidColor(color),
        )
    }
}
