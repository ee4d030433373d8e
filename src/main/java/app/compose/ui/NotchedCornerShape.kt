/*
 * Builds a shape outline from a rounded rectangle, whose corners are mirrored for right-to-left
 * layouts, unioned with a diamond notch. The notch is centred horizontally on the top edge when
 * invertCorners is true, or on the bottom edge otherwise. cornerRadius sets the notch's full width
 * and height, not the rectangle's corners. copy keeps both notch settings, so the notch survives
 * corner changes.
 */
package app.compose.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.PathOperation

class NotchedCornerShape(
    topStart: CornerSize,
    topEnd: CornerSize,
    bottomEnd: CornerSize,
    bottomStart: CornerSize,
    val cornerRadius: Float,
    val invertCorners: Boolean
) : CornerBasedShape(topStart, topEnd, bottomEnd, bottomStart) {

    override fun copy(
        topStart: CornerSize,
        topEnd: CornerSize,
        bottomEnd: CornerSize,
        bottomStart: CornerSize
    ) = NotchedCornerShape(topStart, topEnd, bottomEnd, bottomStart, cornerRadius, invertCorners)

    override fun createOutline(
        size: Size,
        topStart: Float,
        topEnd: Float,
        bottomEnd: Float,
        bottomStart: Float,
        layoutDirection : LayoutDirection
    ): Outline {

        val path = Path()
        val halfRaius = cornerRadius.div(2)

        val y = when(invertCorners){
            true ->{
                0F
            }
            false ->{
                size.height
            }
        }

        // The diamond is drawn centred at (halfRaius, halfRaius); cornerRadius 10 gives points
        // (5,0), (10,5), (5,10) and (0,5). With width 100, height 40 and invertCorners false, the
        // translation below moves it to x 45–55 and y 35–45, so half of it sticks out past the
        // bottom edge.
        path.apply {
            // Draw notch
            moveTo(halfRaius, 0F)          // Top edge start
            lineTo(cornerRadius, halfRaius) // Down-right
            lineTo(halfRaius, cornerRadius) // Left-down
            lineTo(0F, halfRaius)          // Up-left
        }

        // Centre the notch horizontally on the top or bottom edge
        path.translate(Offset((size.width / 2F) - halfRaius, y - cornerRadius / 2))

        val su0 = Path()

        val ro = androidx.compose.ui.geometry.Rect(Offset.Zero, size)

        val ooo = CornerRadius(topStart, topStart)
        val ppp = CornerRadius(topEnd, topEnd)
        val iii = CornerRadius(bottomEnd, bottomEnd)
        val ttt = CornerRadius(bottomStart, bottomStart)


        // In Rtl, the start corners move to the right side and the end corners to the left.
        val su1 = RoundRect(
            left = ro.left,
            top =   ro.top,
            right = ro.right,
            bottom = ro.bottom,
            topLeftCornerRadius = if (layoutDirection == LayoutDirection.Ltr) ooo else ppp,
            topRightCornerRadius = if (layoutDirection == LayoutDirection.Ltr) ppp else ooo,
            bottomRightCornerRadius = if (layoutDirection == LayoutDirection.Ltr) iii else ttt,
            bottomLeftCornerRadius = if (layoutDirection == LayoutDirection.Ltr) ttt else iii
        )

        su0.addRoundRect(su1)

        // The union keeps the notch's protruding half, which is why the result needs a generic
        // path outline.
        return Outline.Generic(
            Path().apply { op(path, su0, PathOperation.Union) }
        )
    }


}
