/*
 * Restart lambda for the whole onboarding name screen: when Compose re-runs it, it calls the
 * screen composable again with the captured view model and the stored flags.
 */
package app.onboarding.name;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class OnboardingNameScreenWrapper implements Function2 {
    public final OnboardingNameViewModel viewModel;
    public final int flags;

    public OnboardingNameScreenWrapper(OnboardingNameViewModel viewModel, int flags) {
        this.viewModel = viewModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer;
        int updated;

        composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The incoming integer is ignored; stored flags 0 become 1 after the OR, before
        // updateChangedFlags.
        updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        OnboardingNameScreenKt.OnboardingNameScreen(this.viewModel, composer, updated);
        return Unit.INSTANCE;
    }
}
