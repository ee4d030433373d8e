/*
 * Zero-argument Kotlin function with no effect; invoking it only returns Unit.
 */
package app.prebooking;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class UnitAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
