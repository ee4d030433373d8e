/*
 * Zero-argument action with two behaviours chosen by variant. Variant 0 logs an onboarding event
 * and starts a skip job on the IO dispatcher in the view model's scope. Any other value navigates
 * the menu's settings to the onboarding destination.
 */
package onboarding.paymentmethod;

import androidx.lifecycle.ViewModelKt;

import analytics.onboarding.AnalyticsEvents;
import app.di4.AppDependencies;
import app.dialog2.BaseAndroidViewModelKt;
import app.dialog2.BaseViewModel;
import app.menu.MenuViewModel;
import common.OnboardingDestinations;

import navigation.Flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelInitAction implements Function0 {
    public final int variant;
    public final BaseViewModel viewModel;

    public ViewModelInitAction(BaseViewModel baseViewModel, int i) {
        this.variant = i;
        this.viewModel = baseViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                OnboardingPaymentMethodViewModel onboardingPaymentMethodViewModel = (OnboardingPaymentMethodViewModel) this.viewModel;
                BaseAndroidViewModelKt.trackAnalyticsEventAsync(onboardingPaymentMethodViewModel, onboardingPaymentMethodViewModel.logger, AnalyticsEvents.EVENT);
                // Tracking starts first. The job is bound to the view model scope, so it is
                // cancelled when the view model is cleared, and it runs on the IO dispatcher
                // rather than the main thread.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(onboardingPaymentMethodViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new OnSkipLambda(onboardingPaymentMethodViewModel, null));
                return Unit.INSTANCE;
            default:
                // In this branch the view model must be a MenuViewModel. The getClass call only
                // null-checks the repository before it is used.
                AppDependencies authRepository = ((MenuViewModel) this.viewModel).getAuthRepository();
                authRepository.getClass();
                Flow flowDestination = OnboardingDestinations.destination;
                // Navigation goes through the repository's settings object, with null as the
                // second argument.
                authRepository.getSettings().navigate(flowDestination, null);
                return Unit.INSTANCE;
        }
    }
}
