/*
 * Supplies a fresh LazyState on every invoke when kind is 0, and Unit for any other kind.
 */
package app.ui.screens2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyInstanceProvider implements Function0 {

    public final int kind;

    public LazyInstanceProvider(int kind) {
        this.kind = kind;
    }

    @Override public final Object invoke() {
        switch (kind) {
            case 0:
                return new LazyState();
            default:
                return Unit.INSTANCE;
        }
    }
}
