/*
 * Restart lambda for the tip bottom sheet screen that calls the screen composable again with the
 * captured view model and stored flags.
 */
package app.ui.tipsheet;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class TipSheetContentComposable implements Function2 {
    public final SetTipBookingViewModel injector;
    public final int flags;

    public TipSheetContentComposable(SetTipBookingViewModel injector, int flags) {
        this.injector = injector;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer;
        int updated;

        composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The integer Compose passes is unused; only the captured flags, with bit 0 set, reach the
        // screen.
        updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        TipBottomSheetScreenKt.TipBottomSheetScreen(injector, composer, updated);
        return Unit.INSTANCE;
    }
}
