/*
 * When invoked with a Composer, calls ProvideTypography with the captured color scheme and content
 * lambda. The captured flags get their lowest bit set and pass through updateChangedFlags, the
 * same way ThemeContentLambda treats its flags.
 */
package app.theme;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ThemeDataLambda implements Function2 {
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
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ComposableLambda callback = this.callback;
        PassengerAppThemeKt.ProvideTypography(this.presenter, (Function2) callback, composable, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
