/*
 * Handles a request about one saved payment method by pushing a Removing entry onto the
 * ride-tracking navigator. It takes the displayable method, a boolean flag, a remove function and
 * an update function, and it ignores methods whose action equals PaymentMethodAction.None.
 * Otherwise it reads the current ride state, asks whether its payment method allows removal, and
 * wires the inputs, plus handlers bound to the view model, into a RemovalInteractor.
 */
package app.dispatch;

import app.ui.mapping.BackStackEntry;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import ridestate.Amount;
import ridestate.RideState;

import screens.RemovalInteractor;

import tracking.RideTrackingViewModel;

public final class RemoveSavedPaymentMethodFunction implements Function4 {
    public final RideTrackingViewModel presenter;

    public RemoveSavedPaymentMethodFunction(RideTrackingViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        DisplayableSavedPaymentMethod displayableSavedPaymentMethod = (DisplayableSavedPaymentMethod) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        Function1 performRemove = (Function1) obj3;
        Function2 updateExecutor = (Function2) obj4;
        // The three object arguments are null-checked here, but the boolean was already unboxed
        // above, so a null second argument fails first with NullPointerException.
        Intrinsics.checkNotNullParameter(displayableSavedPaymentMethod, "displayableSavedPaymentMethod");
        Intrinsics.checkNotNullParameter(performRemove, "performRemove");
        Intrinsics.checkNotNullParameter(updateExecutor, "updateExecutor");
        PaymentMethodAction.None none = PaymentMethodAction.None.INSTANCE;
        // Compares with equals, so any action equal to None returns Unit with no navigation.
        if (!Intrinsics.areEqual(displayableSavedPaymentMethod.action, none)) {
            RideTrackingViewModel viewModel = presenter;
            RideState state = (RideState) viewModel.stateFlow.getValue();
            // A missing ride state throws IllegalArgumentException and nothing is pushed.
            if (state == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            boolean allowsRemoval = state.paymentMethod.allowsRemoval();
            // The remove function is wrapped in PaymentRemoveFlow and the update function in
            // RemoveCoroutine for the interactor; the amount comes from the view-model config and
            // the default dispatcher is passed in.
            BackStackEntry.Removing removing = new BackStackEntry.Removing(new RemovalInteractor(allowsRemoval, booleanValue,
                    displayableSavedPaymentMethod, new Amount(viewModel.config.amount), new PaymentRemoveFlow(null, performRemove),
                    new RemoveCoroutine(updateExecutor, null), new EventHandler(viewModel, 0), new ItemSelectHandler(viewModel, 0),
                    Dispatchers.getDefault()));
            viewModel.navigator.push(removing);
        }
        return Unit.INSTANCE;
    }
}
