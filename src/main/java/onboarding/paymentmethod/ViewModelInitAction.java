package onboarding.paymentmethod;

import androidx.lifecycle.ViewModelKt;

import analytics.onboarding.AnalyticsEvents;
import app.auth.AuthRepository;
import app.dialog2.BaseAndroidViewModelKt;
import app.dialog2.BaseViewModel;
import app.menu.MenuViewModel;
import common.OnboardingDestinations;

import navigation.FlowDestination;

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
                kotlinx.coroutines.BuildersKt.launch$default(ViewModelKt.getViewModelScope(onboardingPaymentMethodViewModel), kotlinx.coroutines.Dispatchers.getIO(), null, new OnSkipLambda(onboardingPaymentMethodViewModel, null), 2, null);
                return Unit.INSTANCE;
            default:
                AuthRepository authRepository = ((MenuViewModel) this.viewModel).authRepository;
                authRepository.getClass();
                FlowDestination flowDestination = OnboardingDestinations.destination;
                authRepository.navigator.navigate(flowDestination, null);
                return Unit.INSTANCE;
        }
    }
}
