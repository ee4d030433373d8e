/*
 * Function1 that unboxes and discards a Boolean argument and returns Unit; a null argument throws.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpBooleanLambda implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
