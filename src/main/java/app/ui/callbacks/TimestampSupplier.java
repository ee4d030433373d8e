/*
 * Returns Unit for kind 0. For any other kind it returns a new Date set to the moment of that
 * call, so each invocation gives a fresh timestamp.
 */
package app.ui.callbacks;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TimestampSupplier implements Function0 {
    public final int kind;

    public TimestampSupplier(int kind) {
        this.kind = kind;
    }

    @Override // Function0
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0:
                return Unit.INSTANCE;
            default:
                return new Date();
        }
    }
}
