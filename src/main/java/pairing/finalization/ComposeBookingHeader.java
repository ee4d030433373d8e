package pairing.finalization;

import Uh.Unit;

import X.Composer;
import X.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import ki.Function2;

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
        PaymentScreens.TotalsRow(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.title, this.subtitle, this.value, this.caption);
        return Unit.INSTANCE;
    }
}
