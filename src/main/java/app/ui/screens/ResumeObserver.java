/*
 * Lifecycle event callback for the payment methods screen: on each ON_RESUME it launches an
 * OnboardingPaymentMethodViewModel coroutine on the IO dispatcher in the view model's scope and
 * ignores every other event, returning Unit in all cases.
 */
package app.ui.screens;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ResumeObserver implements Function2 {
    public final PaymentMethodsViewModel $owner;

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        LifecycleOwner lifecycleOwner = (LifecycleOwner) obj;
        Lifecycle.Event event = (Lifecycle.Event) obj2;
        // The lifecycle owner must be non-null even though it is not otherwise used.
        Intrinsics.checkNotNullParameter(lifecycleOwner, "<unused var>");
        Intrinsics.checkNotNullParameter(event, "event");
        switch (event) {
            case ON_RESUME:
                PaymentMethodsViewModel owner = this.$owner;
                // Each resume starts a new coroutine; earlier ones are not cancelled here.
                BuildersKt.launch(ViewModelKt.getViewModelScope(owner), Dispatchers.getIO(), CoroutineStart.DEFAULT, new OnboardingPaymentMethodViewModel(owner, null));
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    public ResumeObserver(PaymentMethodsViewModel paymentMethodsViewModel) {
        this.$owner = paymentMethodsViewModel;
    }
}
