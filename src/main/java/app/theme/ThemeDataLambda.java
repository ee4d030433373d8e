package app.theme;

import compose.ChangedFlags;
import compose.Composer;

import composable.ComposableLambda;

import functions.Callback2;

import lang.Unit;

public final class ThemeDataLambda implements Callback2 {
    public final ColorScheme presenter;
    public final ComposableLambda callback;
    public final int flags;

    public ThemeDataLambda(ColorScheme presenter, ComposableLambda callback, int flags) {
        this.presenter = presenter;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composable = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = ChangedFlags.updateChangedFlags(this.flags | 1);
        ComposableLambda callback = this.callback;
        PassengerAppThemeKt.ProvideTypography(this.presenter, callback, composable, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
