package onboarding.paymentmethod;

import com.belronex.core.domain.model.payment.paymentMethods.DomainCard;

import analytics.onboarding.CardEvents;
import analytics.onboarding.CardSelectedEvents;

import app.dialog2.BaseAndroidViewModelKt;

import paymentmethods.DomainPaymentMethod;
import paymentmethods.PaymentMethodOption;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DomainCardSelectionAction implements Function0 {
    public final OnboardingPaymentMethodViewModel viewModel;
    public final DomainPaymentMethod paymentMethod;

    public DomainCardSelectionAction(OnboardingPaymentMethodViewModel onboardingPaymentMethodViewModel, DomainPaymentMethod paymentMethod) {
        this.viewModel = onboardingPaymentMethodViewModel;
        this.paymentMethod = paymentMethod;
    }

    @Override
    public final Object invoke() {
        OnboardingPaymentMethodViewModel onboardingPaymentMethodViewModel = this.viewModel;
        DomainPaymentMethod paymentMethod = this.paymentMethod;
        if (paymentMethod instanceof PaymentMethodOption) {
            BaseAndroidViewModelKt.trackAnalyticsEventAsync(onboardingPaymentMethodViewModel, onboardingPaymentMethodViewModel.logger, CardSelectedEvents.EVENT);
            onboardingPaymentMethodViewModel.savePaymentMethodAndContinue(paymentMethod);
        } else if (paymentMethod instanceof DomainCard) {
            DomainPaymentMethod dso = this.paymentMethod;
            BaseAndroidViewModelKt.trackAnalyticsEventAsync(onboardingPaymentMethodViewModel, onboardingPaymentMethodViewModel.logger, CardEvents.EVENT);
            onboardingPaymentMethodViewModel.savePaymentMethodAndContinue((DomainCard) dso);
        } else {
            onboardingPaymentMethodViewModel.savePaymentMethodAndContinue(paymentMethod);
        }
        return Unit.INSTANCE;
    }
}
