/*
 * A no-argument supplier that switches on the kind code. Kind 0 sets a boolean state to true, and
 * kind 1 returns the element's d() result, or c0_2.a when no element is set. Any other kind builds
 * a new object from four fields of the fragment.
 */
package app.lambdas;

import Wj.b0_2;
import Wj.c0_2;

import androidx.compose.runtime.MutableState;

import gh.O_2;

public final class ValueSupplier implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final Object target;

    public ValueSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ((MutableState)target).setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Wj.B_2 element = ((b0_2)target).b;
                // Without an element, the shared c0_2.a value is returned rather than null.
                if (element != null) {
                    return element.d();
                }
                return c0_2.a;
            }
            default: {
                com.stripe.android.stripe3ds2.views.c_2 fragment = (com.stripe.android.stripe3ds2.views.c_2)target;
                gh.f_2 challengeActionHandler = fragment.i;
                dh.d_2 errorReporter = fragment.h;
                Gj.F_2 cancellationScope = fragment.l;
                O_2 userAction = fragment.f;
                // The four fields go to the constructor in this order: handler, user action, error
                // reporter, then scope.
                return new com.stripe.android.stripe3ds2.views.b_2.a_2(challengeActionHandler, userAction, errorReporter, cancellationScope);
            }
        }
    }
}
