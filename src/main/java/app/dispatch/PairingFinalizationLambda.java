/*
 * Two callbacks selected by kind. Kind 0 replaces the ride-tracking navigator's back stack with a
 * single pending screen built from the current ride state, but only when the saved payment-method
 * list is empty and the current entry is Loaded. Any other kind forwards to an edit state's
 * optional callback.
 */
package app.dispatch;

import app.ui.mapping.BackStackEntry;

import editing.EditState;

import kotlin.jvm.functions.Function0;

import java.util.List;

import kotlin.Unit;

import ridestate.RideState;

import screens.ScreenState;

import tracking.RideTrackingViewModel;

import kotlin.collections.CollectionsKt;

public final class PairingFinalizationLambda implements Function0 {
    public final int kind;
    public final Object owner;

    public PairingFinalizationLambda(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                RideTrackingViewModel viewModel = (RideTrackingViewModel) owner;
                BackStackEntry backStackEntry = (BackStackEntry) viewModel.navigator.stackProvider.current.invoke();
                // Both conditions are required; with saved methods present, or with the current
                // entry not Loaded, the stack is left untouched and Unit is returned.
                if (((List) viewModel.savedPaymentMethods.listState.items.invoke()).isEmpty() && (backStackEntry instanceof BackStackEntry.Loaded)) {
                    RideState rideState = (RideState) viewModel.stateFlow.getValue();
                    // Once those conditions hold, the ride state must exist; null throws
                    // IllegalArgumentException before the stack changes.
                    if (rideState == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    ScreenState actions = ScreenState.Companion.create(viewModel, rideState);
                    // setStack receives a new one-element list, so the earlier entries are dropped
                    // rather than kept beneath the new one.
                    List stack = CollectionsKt.listOf(new BackStackEntry.Pending(actions));
                    viewModel.navigator.setStack(stack);
                }
                return Unit.INSTANCE;

            default:
                Function0<Unit> editListener = ((EditState) owner).callback;
                // The callback is optional; when it is null this case does nothing.
                if (editListener != null) {
                    editListener.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
