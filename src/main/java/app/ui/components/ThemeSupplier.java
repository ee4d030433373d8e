/*
 * Supplier chosen by kind: kind 0 returns Unit, and any other kind returns the current Theme held
 * by LocalTheme.state.
 */
package app.ui.components;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import theme.LocalTheme;
import theme.Theme;

public final class ThemeSupplier implements Function0 {
    public final int kind;

    public ThemeSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                // The state is read at each call, so the latest value is returned.
                return (Theme) LocalTheme.state.getValue();
        }
    }
}
