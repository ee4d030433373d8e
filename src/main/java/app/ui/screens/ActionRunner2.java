/*
 * Groups three parameterless callbacks behind one Function0: the kind set at construction picks a
 * branch in invoke, and target is cast to the type that branch needs. Kind 0 navigates to the
 * payment-methods onboarding destination, kind 1 starts a fleets-fetch coroutine on the IO
 * dispatcher in the offer view model's scope, and any other kind passes a fixed constant to a
 * Function1 target.
 */
package app.ui.screens;

import androidx.lifecycle.ViewModelKt;

import app.offerscreen.FetchFleetsSideEffectCoroutine;
import app.offerscreen.OfferViewModel;

import f6.OnboardingDestinations;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ActionRunner2 implements Function0 {
    public final int kind;
    public final Object target;

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PaymentMethodsViewModel paymentMethodsViewModel = (PaymentMethodsViewModel) this.target;
                // Null is passed as the second navigation argument.
                paymentMethodsViewModel.eventTracker.navigate(OnboardingDestinations.PAYMENT_METHODS, null);
                Unit unit = Unit.INSTANCE;
                return unit;
            case 1:
                OfferViewModel offerViewModel = (OfferViewModel) this.target;
                // The returned Job is not kept, so this call cannot cancel it; it ends with the
                // view model scope.
                BuildersKt.launch(ViewModelKt.getViewModelScope(offerViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FetchFleetsSideEffectCoroutine(offerViewModel, null));
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            default:
                com.stripe.android.selmenix.d_2.i_2 result = com.stripe.android.selmenix.d_2.i_2.a;
                ((Function1) this.target).invoke(result);
                return Unit.INSTANCE;
        }
    }

    public ActionRunner2(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
