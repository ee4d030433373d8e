package app.ui.components;

import functions.Callback;
import lang.Unit;
import theme.LocalTheme;
import theme.Theme;

public final class ThemeSupplier implements Callback {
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
                return (Theme) LocalTheme.state.getValue();
        }
    }
}
