/*
 * Adapts a two-argument text callback to a one-argument one: each new string is passed on together
 * with the InputFieldModel's tag.
 */
package app.ui.components;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import ui.model.InputFieldModel;
import kotlin.Unit;

public final class TextChangeHandler implements Function1 {
    public final Function2 callback;
    public final InputFieldModel state;

    public TextChangeHandler(Function2 function2, InputFieldModel inputFieldModel) {
        this.callback = function2;
        this.state = inputFieldModel;
    }

    @Override // Function1
    public final Object invoke(Object arg) {
        String str = (String) arg;
        Intrinsics.checkNotNullParameter(str, "it");
        InputFieldModel inputFieldModel = this.state;
        // A null string fails checkNotNullParameter before the callback runs. The string goes
        // first and the tag second.
        this.callback.invoke(str, inputFieldModel.getTag());
        return Unit.INSTANCE;
    }
}
