package login

import H0.J_2
import H0.L_2
import H0.M_2
import H0.N_2
import X.y0_2
import k1.u_2

class LoginMeasurePolicy(
    val sizeState: y0_2<Unit>,
    val measurer: u_2,
    val constraintState: k1.m_2,
    val layoutState: y0_2<Boolean>
) : L_2 {
    override fun N_2.i(
        measurables: List<J_2>,
        constraints: Long
    ): M_2 {
        sizeState.value
        // Width sits in the high 32 bits, height in the low 32 bits.
        val placeables = measurer.f(constraints, layoutDirection, constraintState, measurables)
        layoutState.value
        return U0((placeables shr 32).toInt(), (placeables and 0xffffffffL).toInt(), emptyMap()) {
            measurer.e(this, measurables)
        }
    }
}
