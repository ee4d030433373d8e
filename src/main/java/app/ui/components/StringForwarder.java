/*
 * Wraps a one-argument handler: it casts the input to String, passes it on and returns Unit.
 */
package app.ui.components;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class StringForwarder implements Function1 {
    public final Function1 onValueChange;

    public StringForwarder(Function1 onValueChange) {
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object p0) {
        // A non-null argument that is not a String fails here with a ClassCastException.
        String str = (String) p0;
        this.onValueChange.invoke(str);
        return Unit.INSTANCE;
    }
}
