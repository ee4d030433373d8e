/*
 * Zero-argument action that passes a fixed string to a one-argument callback.
 */
package app.ui.components;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class StringCallbackAction implements Function0 {
    public final Function1 callback;
    public final String value;

    /**
     * The constructor takes the value first and the callback second, the reverse of the field
     * order.
     */
    public StringCallbackAction(String value, Function1 callback) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.value);
        return Unit.INSTANCE;
    }
}
