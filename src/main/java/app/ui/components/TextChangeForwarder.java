/*
 * Text-change callback that passes the new text, along with the input model's tag, to a
 * two-argument handler.
 */
package app.ui.components;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import ui.model.InputFieldModel;

public final class TextChangeForwarder implements Function1 {
    public final Function2 onTextChange;
    public final InputFieldModel model;

    public TextChangeForwarder(Function2 onTextChange, InputFieldModel model) {
        this.onTextChange = onTextChange;
        this.model = model;
    }

    @Override
    public final Object invoke(Object p0) {
        String str = (String) p0;
        // The tag is read on each change rather than at construction.
        Object tag = this.model.getTag();
        this.onTextChange.invoke(str, tag);
        return Unit.INSTANCE;
    }
}
