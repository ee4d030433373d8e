/*
 * A zero-argument callback with three behaviours chosen by kind. Kind 0 launches a
 * RateBookingDismissCoroutine on the IO dispatcher in the pickup view model's scope, then clears
 * the view model's message when that job ends. Kind 1 runs the target function, then an optional
 * focus action. Any other kind clears the trips list selection, resets its state and then calls
 * the argument function.
 */
package app.booking.callback;

import androidx.lifecycle.ViewModelKt;

import booking.BookingDetails;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import flow.StateStore;
import kotlin.jvm.functions.Function0;
import platform.FocusManagerAction;
import kotlinx.coroutines.Dispatchers;
import app.renvidor.TripsListState;
import app.renvidor.TripsListViewModel;

public final class DeferredBookingAction implements Function0 {
    public final int kind;
    public final java.lang.Object target;
    public final java.lang.Object argument;

    public DeferredBookingAction(int kind, java.lang.Object target, java.lang.Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final java.lang.Object invoke() {
        final java.lang.Object argument = this.argument;
        final java.lang.Object target = this.target;
        switch (kind) {
            case 0: {
                final PickupViewModel viewModel = (PickupViewModel) target;
                var scope = ViewModelKt.getViewModelScope(viewModel);
                var dispatcher = Dispatchers.getDefault();
                // invokeOnCompletion runs on normal completion, failure or cancellation alike, so
                // PaymentMethodResultHandler kind 0 clears the message in every case.
                BuildersKt.launch$default(scope, Dispatchers.getIO(), null, new RateBookingDismissCoroutine(viewModel,
                        (BookingDetails) argument, null), 2, null).invokeOnCompletion(new PaymentMethodResultHandler(viewModel, 0));
                return Unit.INSTANCE;
            }
            case 1: {
                ((Function0) target).invoke();
                FocusManagerAction focusManagerAction = (FocusManagerAction) argument;
                if (focusManagerAction != null) {
                    focusManagerAction.perform();
                }
                return Unit.INSTANCE;
            }
            default: {
                TripsListViewModel viewModel = (TripsListViewModel) target;
                // Both selection fields are cleared before the state reset, so LaunchHandler's
                // default branch finds no trip to report afterwards.
                viewModel.selectedTripId = null;
                viewModel.selectedTripLabel = null;
                StateStore state;
                java.lang.Object previous;
                // retry until the state is atomically replaced by a fresh default one
                do {
                    state = viewModel.state;
                    java.lang.Object value;
                    previous = (value = state.getValue());
                } while (!state.compareAndSet(previous, new TripsListState(0)));
                ((Function0) argument).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
