/*
 * Function0 that returns Unit when kind is 0 and, for any other kind, a fresh random UUID string
 * on every call.
 */
package app.ui.callbacks;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IdProvider implements Function0 {
    public final int $kind;

    public IdProvider(int kind) {
        this.$kind = kind;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return UUID.randomUUID().toString();
        }
    }
}
