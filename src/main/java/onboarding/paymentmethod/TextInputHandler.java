/*
 * Single-argument callback with three behaviours chosen by variant. Variant 0 validates entered
 * text and writes it into the add-card part of the onboarding view state. Variant 1 wraps its
 * argument in an event and sends it to the target. Any other value forwards a Boolean to a target
 * function.
 */
package onboarding.paymentmethod;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.ui.util.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class TextInputHandler implements Function1 {
    public final int variant;
    public final Object target;

    public TextInputHandler(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "text");
                OnboardingPaymentMethodViewModel onboardingPaymentMethodViewModel = (OnboardingPaymentMethodViewModel) this.target;
                onboardingPaymentMethodViewModel.getClass();
                // Validity is computed once, outside the retry loop, so retries reuse the same
                // result.
                boolean zIsValid = onboardingPaymentMethodViewModel.dispatcher.isValid(it);
                // Compare-and-set loop: it reads the state, builds an updated copy and retries if
                // another writer changed the state in between, so a concurrent update is not
                // overwritten.
                while (true) {
                    MutableStateFlow mutableStateFlow = onboardingPaymentMethodViewModel.state;
                    Object value = mutableStateFlow.getValue();
                    OnboardingPaymentMethodViewState onboardingPaymentMethodViewState = (OnboardingPaymentMethodViewState) value;
                    // Only the add-card model changes. The text is stored with its validity, the
                    // error message is looked up only when the text is invalid, and the error is
                    // cleared to null when it is valid.
                    if (mutableStateFlow.compareAndSet(value, OnboardingPaymentMethodViewState.copy$default(onboardingPaymentMethodViewState, null, false, AddCardModel.copy$default(onboardingPaymentMethodViewState.addCardModel, false, it, zIsValid ? null : ViewExtensionsKt.getStringFromOwner(onboardingPaymentMethodViewModel, 2131952296), zIsValid, 1), 3))) {
                        return Unit.INSTANCE;
                    }
                }
            case 1:
                Tg.l_2 it2 = (Tg.l_2) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                // The argument must be non-null, and it is wrapped unchanged in a new event on
                // every call.
                Tg.L2_2.d_2.a_2 event = new Tg.L2_2.d_2.a_2(it2);
                ((Tg.a0_2) this.target).c(event);
                return Unit.INSTANCE;
            default:
                Boolean flag = (Boolean) obj;
                flag.booleanValue();
                ((Function1) this.target).invoke(flag);
                return Unit.INSTANCE;
        }
    }
}
