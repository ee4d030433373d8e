/*
 * Handles a text change for an input field. The new string is stored in the Compose state first,
 * then forwarded with the model's tag to the model's change callback.
 */
package app.coupons;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import ui.model.InputFieldModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class TextChangeHandler implements Function1 {
    public final InputFieldModel model;
    public final MutableState textState;

    public TextChangeHandler(final InputFieldModel model, final MutableState textState) {
        this.model = model;
        this.textState = textState;
    }

    @Override
    public final Object invoke(final Object o) {
        final String s = (String)o;
        // A null string throws here, before the state or the callback is touched.
        Intrinsics.checkNotNullParameter(s, "it");
        this.textState.setValue(s);
        final InputFieldModel model = this.model;
        final Object tag = model.getTag();
        model.getOnValueChange().invoke(s, tag);
        return Unit.INSTANCE;
    }
}
