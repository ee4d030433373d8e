/*
 * Builds the children of the login form's constraint layout. A MessageBanner is pinned to every
 * parent edge, and when showBanner is true a second element is placed below it. Both constraints
 * use references taken from the shared constraintScope. recomposeState is written first, and it is
 * the same Unit state that LoginMeasurePolicy reads as sizeState during measure.
 */
package login

import S.s0_2
import S.t0_2
import Uc.A1_2
import X.y0_2

class AuthContent(
    val recomposeState: y0_2<Unit>,
    val constraintScope: k1.j_2,
    val onLoginClick: () -> Unit,
    val title: String,
    val showBanner: Boolean
) : (X.l_2, Int) -> Unit {
    override fun invoke(composer: X.l_2, changed: Int) {
        // Example: changed = 2 gives 2 and 3 = 2, so composer.t() decides whether the body is
        // skipped. Changed = 0, 1 or 3 always runs it.
        if ((changed and 0x3) == 0x2 && (composer.t())) {
            composer.w()
            return
        }
        recomposeState.value = Unit
        constraintScope.d()
        composer.J(232688683)
        // Both references come from the scope that owns the created references.
        constraintScope.c()
        // The order of the two b() calls decides which reference is the banner's anchor and which
        // is the optional element below it.
        val constrainedLayoutReference = constraintScope.b()
        val constrainedLayoutReference2 = constraintScope.b()
        composer.J(1670077521)
        var rememberedValue = composer.f()
        val emptyValue = X.l_2.a_2.a
        if (rememberedValue === emptyValue) {
            rememberedValue = ConstrainToParent
            composer.B(rememberedValue)
        }
        composer.A()
        MessageBanner(
            0,
            composer,
            k1.j_2.a_2(
                constrainedLayoutReference,
                (rememberedValue as (k1.c_2) -> Unit)
            ),
            title
        )
        composer.J(1670085046)
        if (showBanner) {
            composer.J(1670088617)
            // ConstrainToAnchor captures the first reference, so the stored lambda is rebuilt
            // whenever referenceChanged is true.
            val referenceChanged = composer.I(constrainedLayoutReference)
            var rememberedValue3 = composer.f()
            if (referenceChanged || rememberedValue3 === emptyValue) {
                rememberedValue3 = ConstrainToAnchor(constrainedLayoutReference)
                composer.B(rememberedValue3)
            }
            composer.A()
            val modifier = k1.j_2.a_2(
                constrainedLayoutReference2,
                (rememberedValue3 as (k1.c_2) -> Unit)
            )
            composer.J(-442445211)
            val colorScheme = (composer.k(
                t0_2.a_5
            ) as s0_2)
            composer.A()
            A1_2.b(
                modifier,
                colorScheme.e(),
                composer,
                0x0,
                0x0
            )
        }
        // These two calls match J(1670085046) and then J(232688683). Both showBanner branches
        // therefore end with as many A calls as J calls.
        composer.A()
        composer.A()
    }
}
