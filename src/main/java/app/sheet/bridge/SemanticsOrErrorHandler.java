package app.sheet.bridge;

import app.booking.prebooking.EditPrebookingViewModel;
import ui.model.PrimaryButtonModel;
import kotlin.jvm.functions.Function1;

public final class SemanticsOrErrorHandler implements Function1 {
    public final Object $semantics;
    public final int kind;

    public SemanticsOrErrorHandler(Object semantics, int kind) {
        this.kind = kind;
        this.$semantics = semantics;
    }

    @Override
    public final Object j(Object input) {
        switch (this.kind) {
            case 0: {
                Q0.A_2 receiver = (Q0.A_2) input;
                li.o_2.f(receiver, "$this$semantics");
                String description = (String) this.$semantics;
                if (description != null) {
                    Q0.w_2.f(receiver, description);
                }

                return Uh.F_2.a;
            }
            default: {
                Throwable error = (Throwable) input;
                androidx.lifecycle.Q_2<PrimaryButtonModel> primaryButton = ((EditPrebookingViewModel) this.$semantics).primaryButton;
                PrimaryButtonModel primaryButtonModel = primaryButton.getValue();
                primaryButton.postValue(primaryButtonModel != null ? PrimaryButtonModel.copy$default(primaryButtonModel, false, false, null, 59) : null);
                return Uh.F_2.a;
            }
        }
    }
}
