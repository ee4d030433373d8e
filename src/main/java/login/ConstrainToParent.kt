package login

import k1.c_2

object ConstrainToParent : (c_2) -> Unit {
    override fun invoke(scope: c_2) {
        val parent = scope.c
        D5.c_2.a(scope.e, parent.d)
        D5.c_2.a(scope.g, parent.f)
        D5.e_2.a(scope.d, parent.c)
        D5.e_2.a(scope.f, parent.e)
    }
}
