/*
 * Runs one of five no-argument actions as a Function0 selected by kind, each casting the stored
 * target to its own type. Kind 1 is the dismiss action attached to the trailing button built by
 * ActionHandler kind 1. The other kinds reset two values on a view model, return a value from a
 * challenge activity, switch the destination field and refresh it, or re-enable submission.
 */
package app.adapters;

import app.ui.screens2.ScreenEvent;

import com.stripe.android.stripe3ds2.views.ChallengeActivity;

import app.booking.prebooking.PrebookingPaymentAuthorizationViewModel;

public final class TaskAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public TaskAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                com.stripe.android.paymentsheet.addresselement.n_2 viewModel = (com.stripe.android.paymentsheet.addresselement.n_2) this.target;
                // The view model is reset in two steps: m.q receives an empty string, then i is
                // set to null.
                viewModel.m.q("");
                viewModel.i.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 1:
                ((app.ui.mapping.BackStackEntry.Handler) this.target).interactor.dispatch(ScreenEvent.Dismiss.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 2:
                // Unlike the other branches, this returns the result of g() on the value held by f
                // instead of Unit.
                return ((com.stripe.android.stripe3ds2.views.c_2) ((ChallengeActivity) this.target).f.getValue()).g();
            case 3:
                app.address.DestinationViewModel destinationViewModel = (app.address.DestinationViewModel) this.target;
                // The field type is assigned before refreshItems runs, so the refresh sees the
                // destination field.
                destinationViewModel.currentFieldType = app.fields.DestinationField.INSTANCE;
                destinationViewModel.refreshItems();
                return kotlin.Unit.INSTANCE;
            default:
                ((PrebookingPaymentAuthorizationViewModel) this.target).setSubmitEnabled(true);
                return kotlin.Unit.INSTANCE;
        }
    }
}
