package app.menu;

import core.Unit;

import functions.Callback;

import onboarding.OnboardingDestinations;

public final class DismissEffect implements Callback {
        public final MenuViewModel this$0;

    public DismissEffect(MenuViewModel viewModel) {
        this.this$0 = viewModel;
    }

    @Override
    public final Object invoke() {
        this.this$0.authRepository.navigator.navigate(OnboardingDestinations.dismissDestination, null);
        return Unit.INSTANCE;
    }
}
