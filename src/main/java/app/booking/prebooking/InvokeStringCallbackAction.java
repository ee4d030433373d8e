package app.booking.prebooking;

import kotlin.jvm.functions.Function1;

public final class InvokeStringCallbackAction implements ki.a_2 {
    public final String value;
    public final EditPrebookingViewModel viewModel;

    public InvokeStringCallbackAction(EditPrebookingViewModel editPrebookingViewModel, String str) {
        this.viewModel = editPrebookingViewModel;
        this.value = str;
    }

    @Override
    public final Object c() {
        ((Function1) this.viewModel.stringActionHandler).j(this.value);
        return Uh.F_2.a;
    }
}
