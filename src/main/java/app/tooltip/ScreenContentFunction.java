/*
 * Captures TooltipContent's four arguments and a flag word so the composable can be called again
 * with the same inputs. invoke takes the Composer as its first argument and ignores the second.
 */
package app.tooltip;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.model.IconModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.model.PrimaryButtonModel;

public final class ScreenContentFunction implements Function2 {
    public final PrimaryButtonModel $callback;
    public final Modifier $flags;
    public final IconModel $provider;
    public final String $tag;
    public final int $$dirty;

    public ScreenContentFunction(String str, IconModel gadgetProvider, Modifier modifier, PrimaryButtonModel primaryButtonModel, int i) {
        this.$tag = str;
        this.$provider = gadgetProvider;
        this.$flags = modifier;
        this.$callback = primaryButtonModel;
        this.$$dirty = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Bit 0 is ORed into the saved flags before updateChangedFlags; for example 6 becomes 7,
        // and 7 stays 7.
        TooltipScreenKt.TooltipContent(this.$tag, this.$provider, this.$flags, this.$callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
        return Unit.INSTANCE;
    }
}
