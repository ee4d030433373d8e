/*
 * Recomposition callback for the share-location sheet. Whenever Compose restarts it, it replays
 * the two captured actions, the two texts and both masks into ShareLocationSheet.
 */
package app.assigning.driver;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableActionStrings implements Function2 {
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final String primaryText;
    public final String secondaryText;
    public final int changed;
    /**
     * The defaults mask is passed on untouched, unlike the changed mask.
     */
    public final int defaults;

    public ComposableActionStrings(Function0 primaryAction, Function0 secondaryAction, String primaryText, String secondaryText, int changed, int defaults) {
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).getClass();
        // The Integer argument is only cast and null-checked through getClass. The changed mask
        // gets its lowest bit set and goes through updateChangedFlags, while defaults is forwarded
        // exactly as captured.
        ShareLocationSheetKt.ShareLocationSheet(primaryAction, secondaryAction, primaryText, secondaryText, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
