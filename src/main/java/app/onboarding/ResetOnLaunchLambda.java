package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetOnLaunchLambda implements Function1 {
    public final OnboardingPermissionsViewModel viewModel;

    public ResetOnLaunchLambda(OnboardingPermissionsViewModel onboardingPermissionsViewModel) {
        this.viewModel = onboardingPermissionsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Boolean) obj).getClass();
        OnboardingPermissionsViewModel onboardingPermissionsViewModel = this.viewModel;
        onboardingPermissionsViewModel.getClass();
        j2.a_2 scope = androidx.lifecycle.s0_2.a(onboardingPermissionsViewModel);
        Nj.c_2 dispatcher = Gj.Z_2.a;
        Gj.h_2.b(scope, Nj.b_2.f, null, new LaunchBlock(onboardingPermissionsViewModel, null), 2);
        return Unit.INSTANCE;
    }
}
