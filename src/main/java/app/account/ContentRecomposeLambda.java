/*
 * Restart lambda for AccountContent. When Compose runs the scope again it calls invoke with the
 * Composer, which redraws AccountContent for the same view model. The stored flags get bit 0 set
 * and go through updateChangedFlags before the call.
 */
package app.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRecomposeLambda implements Function2 {

    public final PairingCodeValidationViewModel viewModel;
    public final int flags;

    public ContentRecomposeLambda(PairingCodeValidationViewModel viewModel, int flags) {
        this.viewModel = viewModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int number = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        AccountFormKt.AccountContent(viewModel, composer, number);
        return Unit.INSTANCE;
    }
}
