/*
 * Stores every argument of a PaymentScreens.PaymentDetails call: the texts, an optional icon id,
 * three click callbacks and two changed masks. Compose can then re-run the payment details with
 * the same values when it invokes this with a Composer.
 */
package pairing.finalization;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeBookingContent implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final String primaryText;
    public final String secondaryText;
    public final String detailText;
    public final Integer iconId;
    public final String priceText;
    public final String labelText;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final Function0 onDismiss;
    /**
     * Two masks are kept because Compose spreads the change flags of a composable with many
     * parameters over several ints, and PaymentDetails has more parameters than one int can
     * encode.
     */
    public final int changed;
    public final int changed1;

    public ComposeBookingContent(Modifier modifier, String title, String subtitle, String primaryText, String secondaryText, String detailText, Integer iconId, String priceText, String labelText, Function0 onPrimaryClick, Function0 onSecondaryClick, Function0 onDismiss, int changed, int changed1) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.detailText = detailText;
        this.iconId = iconId;
        this.priceText = priceText;
        this.labelText = labelText;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Number)obj2).getClass();
        // Only the first mask has the force bit ORed in, because Compose reads that bit from the
        // first int alone; the second mask is only passed through updateChangedFlags.
        PaymentScreens.PaymentDetails(this.modifier, this.title, this.subtitle, this.primaryText, this.secondaryText, this.detailText, this.iconId, this.priceText, this.labelText, this.onPrimaryClick, this.onSecondaryClick, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
