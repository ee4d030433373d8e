/*
 * Zero-argument function that returns one of three fixed values by kind: Unit for 0, the static
 * field e_2$a.a for 1, and DefaultValue.INSTANCE for any other value.
 */
package app.prebooking;

import kotlin.Unit;

import coil3.compose.e_2$a;

import holders.DefaultValue;

import kotlin.jvm.functions.Function0;

public final class SwitchableSupplier implements Function0 {

    public final int kind;

    public SwitchableSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return e_2$a.a;
            default:
                return DefaultValue.INSTANCE;
        }
    }
}
