package app.prebooking.datetime;

import functions.Callback;

import lang.Unit;

public final class SilentCallback implements Callback {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
