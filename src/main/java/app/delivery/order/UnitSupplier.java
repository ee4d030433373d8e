/*
 * A no-argument callback that does nothing but return Unit.
 */
package app.delivery.order;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class UnitSupplier implements Function0 {

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
