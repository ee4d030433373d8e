package login

import k1.c_2

class ConstrainToAnchor(val anchor: k1.d_2) : (c_2) -> Unit {
    override fun invoke(scope: c_2) {
        D5.c_2.a(scope.e, anchor.f)
        val parent: k1.d_2 = scope.c
        D5.c_2.a(scope.g, parent.f)
        D5.e_2.a(scope.d, parent.c)
        D5.e_2.a(scope.f, parent.e)
    }
}
