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
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0: {
                androidx.compose.ui.semantics.SemanticsPropertyReceiver receiver = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) input;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                String description = (String) this.$semantics;
                // A null description leaves the receiver untouched rather than setting an empty
                // description.
                if (description != null) {
                    androidx.compose.ui.semantics.SemanticsPropertiesKt.setContentDescription(receiver, description);
                }

                return kotlin.Unit.INSTANCE;
            }
            default: {
                Throwable error = (Throwable) input;
                androidx.lifecycle.MutableLiveData<PrimaryButtonModel> primaryButton = ((EditPrebookingViewModel) this.$semantics).primaryButton;
                PrimaryButtonModel primaryButtonModel = primaryButton.getValue();
                // The current model is copied with the third argument false and all other fields
                // kept. postValue delivers it on the main thread, so this works from a background
                // callback, and if there is no current model, null is posted.
                primaryButton.postValue(primaryButtonModel != null ? primaryButtonModel.copy(primaryButtonModel.getTitle(), primaryButtonModel.getSubtitle(), false, primaryButtonModel.isEnabled(), primaryButtonModel.isVisible(), primaryButtonModel.getOnClick()) : null);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
