package login

import Q0.A_2
import k1.u_2
import k1.w_2

class ApplyMeasurer(val measurer: u_2) : (A_2) -> Unit {
    override fun invoke(semantics: A_2) {
        w_2.a(semantics, measurer)
    }
}
