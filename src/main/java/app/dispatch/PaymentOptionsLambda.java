/*
 * A kind-indexed Function0 with four cases. Kind 0 returns the activity's f field. Kind 1 updates
 * the onboarding state's add-card model through a compare-and-set loop and then launches a save
 * task. Kind 2 sends the Secondary action to a removal interactor. The default runs a confirmation
 * view model's primary action and launches follow-up work on the IO dispatcher.
 */
package app.dispatch;

import com.stripe.android.paymentsheet.PaymentOptionsActivity;

import confirmation.ConfirmationScreen;
import confirmation.ConfirmationViewModel;
import confirmation.PrimaryActionTask;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import flow.StateHolder;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import onboarding.AddCardModel;
import onboarding.paymentmethod.OnboardingPaymentMethodViewModel;
import onboarding.paymentmethod.OnboardingPaymentMethodViewState;
import onboarding.SaveCardTask;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.CoroutineScope;

import screens.RemovalInteractor;
import screens.RemovalScreen;

public final class PaymentOptionsLambda implements Function0 {

    public final Object owner;
    public final int kind;

    public PaymentOptionsLambda(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The field is returned as stored, with no null check.
                return ((PaymentOptionsActivity) owner).f;
            case 1:
                OnboardingPaymentMethodViewModel viewModel2 = (OnboardingPaymentMethodViewModel) owner;
                StateHolder stateFlow = viewModel2.state;
                Object value;
                OnboardingPaymentMethodViewState current;
                // Retry until the state update is applied atomically.
                do {
                    // Each retry re-reads the state and rebuilds the copy from it, so a concurrent
                    // writer's change is kept.
                    value = stateFlow.getValue();
                    current = (OnboardingPaymentMethodViewState) value;
                } while (!stateFlow.compareAndSet(value,
                        OnboardingPaymentMethodViewState.copy(current, null, false, AddCardModel.copy(current.addCardModel, true, null, null, false, 30), 3)));
                // SaveCardTask is launched only after the state write lands, so it runs against
                // the updated state; EmptyCoroutineContext keeps the scope's dispatcher.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveCardTask(viewModel2, null));
                return Unit.INSTANCE;
            case 2:
                RemovalScreen.Action.Secondary event = RemovalScreen.Action.Secondary.INSTANCE;
                ((RemovalInteractor) owner).onAction(event);
                return Unit.INSTANCE;
            // Kind 3 and any higher value reach this branch.
            default:
                ConfirmationViewModel viewModel = (ConfirmationViewModel) ((ConfirmationScreen) owner).getViewModel();
                // This mirrors kind 2 of IntentArgsLambda with the primary action: the synchronous
                // call comes first, then PrimaryActionTask runs on the IO dispatcher within the
                // view-model scope and is cancelled with it.
                viewModel.onPrimaryAction();
                CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                BuildersKt.launch(scope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new PrimaryActionTask(viewModel, null));
                return Unit.INSTANCE;
        }
    }
}
