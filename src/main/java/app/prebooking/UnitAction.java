package app.prebooking;

import base.Unit;

import lambdas.Callback;

public final class UnitAction implements Callback {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
