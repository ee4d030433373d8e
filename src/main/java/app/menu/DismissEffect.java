/*
 * No-argument callback that asks the settings object of the view model's auth repository to
 * navigate to the onboarding dismiss destination with null arguments. It returns Unit.
 */
package app.menu;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import onboarding.OnboardingDestinations;

public final class DismissEffect implements Function0 {
        public final MenuViewModel this$0;

    public DismissEffect(MenuViewModel viewModel) {
        this.this$0 = viewModel;
    }

    @Override
    public final Object invoke() {
        this.this$0.getAuthRepository().getSettings().navigate(OnboardingDestinations.dismissDestination, null);
        return Unit.INSTANCE;
    }
}
