/*
 * Callback that first stores a copy of the menu screen state with the third copy argument set to
 * false. The user name, menu items and the two visibility flags are kept. It then navigates to the
 * reset destination.
 */
package app.menu;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

import app.flows.OnboardingDestinations;

public final class ResetEffect implements Function0 {
    public final MenuViewModel this$0;

    public ResetEffect(MenuViewModel viewModel) {
        this.this$0 = viewModel;
    }

    @Override
    public final Object invoke() {
        MutableStateFlow menuState = this.this$0.getMenuState();
        Object value;
        // Retries until the copied state is stored without a concurrent change in between.
        while (!menuState.compareAndSet(value = menuState.getValue(), ((MenuScreenState) value).copy(((MenuScreenState) value).getUserName(), ((MenuScreenState) value).getMenuItems(), false, ((MenuScreenState) value).isLiveLocationSharingBottomSheetVisible(), ((MenuScreenState) value).isHelpCenterVisible()))) {
        }
        // This runs only after the compare-and-set loop has exited, so the state change is already
        // stored when navigation begins.
        this.this$0.getAuthRepository().getSettings().navigate(OnboardingDestinations.resetDestination, null);
        return Unit.INSTANCE;
    }
}
