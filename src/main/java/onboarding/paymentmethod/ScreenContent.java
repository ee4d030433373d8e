/*
 * Restart lambda for the whole onboarding payment-method screen. On recomposition it calls
 * OnboardingPaymentMethodScreen again with the captured view model and the saved flags, with bit 1
 * set so the call is forced rather than skipped.
 */
package onboarding.paymentmethod;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final OnboardingPaymentMethodViewModel viewModel;
    public final int changed;

    public ScreenContent(OnboardingPaymentMethodViewModel onboardingPaymentMethodViewModel, int i) {
        this.viewModel = onboardingPaymentMethodViewModel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        OnboardingPaymentMethodScreenKt.OnboardingPaymentMethodScreen(this.viewModel, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
