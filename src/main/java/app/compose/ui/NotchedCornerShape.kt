package app.compose.ui

import F.s0_2
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import S0.F_2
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

        path.apply {
            // Draw notch
            moveTo(halfRaius, 0F)          // Top edge start
            lineTo(cornerRadius, halfRaius) // Down-right
            lineTo(halfRaius, cornerRadius) // Left-down
            lineTo(0F, halfRaius)          // Up-left
        }

        // Centre the notch horizontally on the top or bottom edge
        path.translate(F_2.a((size.width / 2F) - halfRaius, y - cornerRadius / 2))

        val su0 = Path()

        val ro = Cj.l_2.f(0L, size)

        val ooo = s0_2.e(topStart, topStart)
        val ppp = s0_2.e(topEnd, topEnd)
        val iii = s0_2.e(bottomEnd, bottomEnd)
        val ttt = s0_2.e(bottomStart, bottomStart)


        val su1 = RoundRect(
            left = ro.a,
            top =   ro.b,
            right = ro.c,
            bottom = ro.d,
            topLeftCornerRadius = ooo,
            topRightCornerRadius = ppp,
            bottomRightCornerRadius = iii,
            bottomLeftCornerRadius = ttt
        )

        su0.addRoundRect(su1)

        return Outline.Generic(
            Path().apply { op(path, su0, PathOperation.Union) }
        )
    }


}
