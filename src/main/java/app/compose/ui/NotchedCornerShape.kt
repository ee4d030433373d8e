package app.compose.ui

import F.s0_2
import M.CornerBasedShape
import M.CornerSize
import S0.F_2
import e1.LayoutDirection
import q0.RoundRect
import q0.Size
import r0.L_2
import r0.Outline
import r0.U0_2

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
        size: Long,
        topStart: Float,
        topEnd: Float,
        bottomEnd: Float,
        bottomStart: Float,
        layoutDirection : LayoutDirection
    ): Outline {

        val path = L_2.a()
        val halfRaius = cornerRadius.div(2)

        val y = when(invertCorners){
            true ->{
                0F
            }
            false ->{
                Size.b(size)
            }
        }

        path.apply {
            // Draw notch
            k(halfRaius, 0F)          // Top edge start
            p(cornerRadius, halfRaius) // Down-right
            p(halfRaius, cornerRadius) // Left-down
            p(0F, halfRaius)          // Up-left
        }

        // Centre the notch horizontally on the top or bottom edge
        path.r(F_2.a((Size.d(size) / 2F) - halfRaius, y - cornerRadius / 2))

        val su0 = L_2.a()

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

        U0_2.a(su0, su1)

        return Outline.Generic(
            L_2.a().apply { c(path, su0, 2) }
        )
    }


}
