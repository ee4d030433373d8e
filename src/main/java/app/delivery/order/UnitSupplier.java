package app.delivery.order;

import functions.Function0;

import stdlib.Unit;

public final class UnitSupplier implements Function0 {

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
