/*
 * Another kind-indexed Function0 whose invoke casts the stored owner per case. Kind 0 reads launch
 * arguments from a payment-options activity's intent, and kind 1 forwards to another Function0.
 * Kind 2 and the default update a view model synchronously and then start background work on its
 * scope. Kind 3 clears a flight view model's airport code before recomputing send enablement.
 */
package app.dispatch;

import android.content.Intent;

import cardentry.CardEntryViewModel;
import cardentry.CardEntryViewState;
import cardentry.CardFormModel;
import cardentry.SaveCardCoroutine;

import kotlin.jvm.internal.Intrinsics;

import com.stripe.android.paymentsheet.PaymentOptionContract;
import com.stripe.android.paymentsheet.PaymentOptionsActivity;

import confirmation.ConfirmationScreen;
import confirmation.ConfirmationViewModel;
import confirmation.SecondaryActionTask;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import flights.FlightDetailsViewModel;

import flow.StateHolder;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.CoroutineScope;

public final class IntentArgsLambda implements Function0 {

    public final int kind;

    public final Object owner;

    public IntentArgsLambda(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                int i = PaymentOptionsActivity.i;
                Intent intent = ((PaymentOptionsActivity) owner).getIntent();
                // Fails immediately with the call named if the platform returns no intent, instead
                // of passing null on.
                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                // The extra is returned as is, so a launch without it yields null and the caller
                // must handle that.
                return (PaymentOptionContract.a_2) intent.getParcelableExtra("extra_activity_args");
            case 1:
                ((Function0) owner).invoke();
                return Unit.INSTANCE;
            case 2:
                ConfirmationViewModel viewModel = (ConfirmationViewModel) ((ConfirmationScreen) owner).getViewModel();
                // onSecondaryAction runs synchronously before the task is launched; the task then
                // runs on the IO dispatcher inside the view-model scope, so it is cancelled when
                // that view model is cleared.
                viewModel.onSecondaryAction();
                CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                BuildersKt.launch(scope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SecondaryActionTask(viewModel, null));
                return Unit.INSTANCE;
            case 3:
                FlightDetailsViewModel viewModel2 = (FlightDetailsViewModel) owner;
                viewModel2.setAirportCode("");
                viewModel2.updateSendEnabled();
                return Unit.INSTANCE;
            // Kind 4 and any higher value reach this branch, so the owner must be a
            // CardEntryViewModel.
            default:
                CardEntryViewModel viewModel3 = (CardEntryViewModel) owner;
                StateHolder stateFlow = viewModel3.uiState;
                Object value;
                CardEntryViewState state;
                // Retry until the state update is applied atomically.
                do {
                    // Each attempt rebuilds the next state from the value it just read, so a
                    // concurrent update is never replaced by a stale copy.
                    value = stateFlow.getValue();
                    state = (CardEntryViewState) value;
                } while (!stateFlow.compareAndSet(value, CardEntryViewState.copy(state, null, CardFormModel.copy(state.cardFormModel, true,
                        false, null, null, false, 30), 1)));
                // The save coroutine starts only after the state write succeeds, so it begins with
                // the updated form state; EmptyCoroutineContext leaves the scope's own dispatcher
                // in place.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel3), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new
                        SaveCardCoroutine(viewModel3, null));
                return Unit.INSTANCE;
        }
    }
}
