/*
 * Click action for a chosen payment method. It logs an analytics event that depends on the
 * method's kind, then saves the method and continues the flow.
 */
package onboarding.paymentmethod;

import com.belronex.core.domain.model.payment.paymentMethods.DomainCard;

import analytics.onboarding.CardEvents;
import analytics.onboarding.CardSelectedEvents;

import app.dialog2.BaseAndroidViewModelKt;

import paymentmethod.PaymentMethod;
import paymentmethod.DomainPaymentMethod;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DomainCardSelectionAction implements Function0 {
    public final OnboardingPaymentMethodViewModel viewModel;
    public final PaymentMethod paymentMethod;

    public DomainCardSelectionAction(OnboardingPaymentMethodViewModel onboardingPaymentMethodViewModel, PaymentMethod paymentMethod) {
        this.viewModel = onboardingPaymentMethodViewModel;
        this.paymentMethod = paymentMethod;
    }

    @Override
    public final Object invoke() {
        OnboardingPaymentMethodViewModel onboardingPaymentMethodViewModel = this.viewModel;
        PaymentMethod paymentMethod = this.paymentMethod;
        // This check runs first, so an object that matches both checks takes this branch and logs
        // the selected-card event.
        if (paymentMethod instanceof DomainPaymentMethod) {
            BaseAndroidViewModelKt.trackAnalyticsEventAsync(onboardingPaymentMethodViewModel, onboardingPaymentMethodViewModel.logger, CardSelectedEvents.EVENT);
            onboardingPaymentMethodViewModel.savePaymentMethodAndContinue(paymentMethod);
        } else if (paymentMethod instanceof DomainCard) {
            PaymentMethod dso = this.paymentMethod;
            // Tracking starts before the save, in the same order as in the first branch.
            BaseAndroidViewModelKt.trackAnalyticsEventAsync(onboardingPaymentMethodViewModel, onboardingPaymentMethodViewModel.logger, CardEvents.EVENT);
            // The stored method is cast to DomainCard before it is handed to the save call.
            onboardingPaymentMethodViewModel.savePaymentMethodAndContinue((DomainCard) dso);
        } else {
            // Any other kind of method is saved without logging an analytics event.
            onboardingPaymentMethodViewModel.savePaymentMethodAndContinue(paymentMethod);
        }
        return Unit.INSTANCE;
    }
}
