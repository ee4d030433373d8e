package app.menu;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

import onboarding.OnboardingDestinations;

public final class ResetEffect implements Function0 {
    public final MenuViewModel this$0;

    public ResetEffect(MenuViewModel viewModel) {
        this.this$0 = viewModel;
    }

    @Override
    public final Object invoke() {
        MutableStateFlow menuState = this.this$0.menuState;
        Object value;
        // Retries until the copied state is stored without a concurrent change in between.
        while (!menuState.compareAndSet(value = menuState.getValue(), MenuScreenState.copy$default((MenuScreenState) value, null, null, false, false, false, 27))) {
        }
        this.this$0.authRepository.navigator.navigate(OnboardingDestinations.resetDestination, null);
        return Unit.INSTANCE;
    }
}
