/*
 * One class serves two callbacks chosen by kind, and first and second hold different types in each
 * case. Kind 0 is a text-change callback, where first is a Function2 and second an
 * InputFieldModel. Any other kind is a focus callback, where first is a CoroutineScope and second
 * a BringIntoViewRequester.
 */
package app.ui.components;

import kotlin.jvm.functions.Function1;

import app.ui.components.PassengerTextFieldCoroutine;
import kotlinx.coroutines.BuildersKt;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.foundation.relocation.BringIntoViewRequester;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import ui.model.InputFieldModel;

public final class TextOrFocusHandler implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public TextOrFocusHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                // Passes the text and the model's current tag to the handler; a mismatched type in
                // first or second fails with a ClassCastException.
                String str = (String) p0;
                ((Function2) this.first).invoke(str, ((InputFieldModel) this.second).getTag());
                return Unit.INSTANCE;
            default:
                FocusState focusState = (FocusState) p0;
                // Only gaining focus launches the coroutine; losing focus does nothing.
                if (focusState.isFocused()) {
                    BuildersKt.launch((CoroutineScope) this.first, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PassengerTextFieldCoroutine((BringIntoViewRequester) this.second));
                }
                return Unit.INSTANCE;
        }
    }
}
