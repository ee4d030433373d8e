/*
 * When invoked with a Composer, calls PassengerAppTheme with the captured enabled flag and content
 * lambda. The captured flags get their lowest bit set and pass through updateChangedFlags before
 * they are handed on.
 */
package app.theme;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ThemeContentLambda implements Function2 {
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
        // The lowest bit is forced on before updateChangedFlags adjusts the stored flags, so the
        // result does not depend on whether that bit was set at capture.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ComposableLambda action = this.action;
        PassengerAppThemeKt.PassengerAppTheme(this.enabled, (Function2) action, presenter, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
