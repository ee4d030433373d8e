/*
 * Accepts a Function3, never calls it, and always returns Unit, so it serves as an empty block.
 */
package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function3;

public final class NoOpLambda implements Function1 {
    @Override // Function1
    public final Object invoke(Object obj) {
        Function3 block = (Function3) obj;
        return Unit.INSTANCE;
    }
}
