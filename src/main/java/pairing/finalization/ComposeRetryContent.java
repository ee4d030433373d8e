/*
 * Re-runs PaymentScreen for a stored PairingFinalizationViewModel when Compose invokes this with a
 * Composer, so the screen recomposes against the same view model instance.
 */
package pairing.finalization;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class ComposeRetryContent implements Function2 {
    public final PairingFinalizationViewModel viewModel;
    public final int changed;

    public ComposeRetryContent(PairingFinalizationViewModel viewModel, int changed) {
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Number)obj2).intValue();
        // ORing 1 into changed forces PaymentScreen to run instead of skipping.
        PaymentScreens.PaymentScreen(this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
