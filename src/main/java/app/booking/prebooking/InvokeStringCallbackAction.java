/*
 * Zero-argument action that passes the string captured at construction to the view model's
 * stringActionHandler, cast to a one-argument function, and returns Unit.
 */
package app.booking.prebooking;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeStringCallbackAction implements Function0 {
    public final String value;
    public final EditPrebookingViewModel viewModel;

    /**
     * The handler is read when invoke runs, not here, so a handler replaced after construction is
     * the one called.
     */
    public InvokeStringCallbackAction(EditPrebookingViewModel editPrebookingViewModel, String str) {
        this.viewModel = editPrebookingViewModel;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        ((Function1) this.viewModel.stringActionHandler).invoke(this.value);
        return Unit.INSTANCE;
    }
}
