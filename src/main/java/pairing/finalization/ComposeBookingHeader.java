/*
 * Replays a PaymentScreens.TotalsRow call with a stored modifier and four strings when Compose
 * invokes this with a Composer. The row therefore recomposes with the values it was first given.
 */
package pairing.finalization;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ComposeBookingHeader implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final String value;
    public final String caption;
    public final int changed;

    public ComposeBookingHeader(Modifier modifier, String title, String subtitle, String value, String caption, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.caption = caption;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Number)obj2).getClass();
        // The strings go back in constructor order, and ORing 1 into changed forces the row to run
        // rather than be skipped.
        PaymentScreens.TotalsRow(this.modifier, this.title, this.subtitle, this.value, this.caption, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
