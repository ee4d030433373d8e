package app.theme;

import compose.ChangedFlags;
import compose.Composer;

import composable.ComposableLambda;

import functions.Callback2;

import lang.Unit;

public final class ThemeContentLambda implements Callback2 {
    public final boolean enabled;
    public final ComposableLambda action;
    public final int flags;

    public ThemeContentLambda(boolean enabled, ComposableLambda action, int flags) {
        this.enabled = enabled;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer presenter = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = ChangedFlags.updateChangedFlags(this.flags | 1);
        ComposableLambda action = this.action;
        PassengerAppThemeKt.PassengerAppTheme(this.enabled, action, presenter, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
