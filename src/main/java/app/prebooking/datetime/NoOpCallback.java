/*
 * Zero-argument callback with no side effect; invoke just yields Unit.
 */
package app.prebooking.datetime;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NoOpCallback implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
