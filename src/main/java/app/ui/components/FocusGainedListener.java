/*
 * Focus-change callback for an input field. When the field gains focus, it passes true and the
 * model's tag to the model's onFocusChange handler.
 */
package app.ui.components;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.focus.FocusState;
import kotlin.Unit;
import ui.model.InputFieldModel;

public final class FocusGainedListener implements Function1 {
    public final InputFieldModel model;

    public FocusGainedListener(InputFieldModel model) {
        this.model = model;
    }

    @Override
    public final Object invoke(Object p0) {
        FocusState focusState = (FocusState) p0;
        // Losing focus reports nothing, so the handler only ever receives true from here.
        if (focusState.isFocused()) {
            InputFieldModel inputFieldModel = this.model;
            inputFieldModel.getOnFocusChange().invoke(Boolean.TRUE, inputFieldModel.getTag());
        }
        return Unit.INSTANCE;
    }
}
