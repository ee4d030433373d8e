package app.booking.prebooking;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin one-argument callback bound to a fixed string, so the view model's handler can be invoked
 * later without the caller supplying that text.
 */
public final class StringCallbackFunction implements Function1 {
    public final String value;
    public final EditPrebookingViewModel viewModel;

    public StringCallbackFunction(EditPrebookingViewModel editPrebookingViewModel, String str) {
        this.viewModel = editPrebookingViewModel;
        this.value = str;
    }

    // The received text is only null-checked; the captured value is what gets passed on
    @Override
    public final Object invoke(Object obj) {
        // A non-String argument fails at the cast, and a null one makes the Kotlin null check
        // throw, naming the parameter "it".
        Intrinsics.checkNotNullParameter((String) obj, "it");
        ((Function1) this.viewModel.stringActionHandler).invoke(this.value);
        // Returning Unit fulfils the Kotlin contract for a function with no meaningful result.
        return Unit.INSTANCE;
    }
}
