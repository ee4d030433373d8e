package pairing.finalization;

import Uh.Unit;

import X.Composer;
import X.RecomposeScopeImplKt;

import ki.Function2;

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
        PaymentScreens.PaymentScreen(this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
