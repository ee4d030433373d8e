/*
 * Adapts a ResultState and a Boolean into a call to ResultState.resolveFlag and returns whatever
 * that call produces.
 */
package app.dropdown;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FieldStateChanger implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        ResultState fieldState = (ResultState) p1;
        boolean valid = ((Boolean) p2).booleanValue();
        Intrinsics.checkNotNullParameter(fieldState, "fieldState");
        return fieldState.resolveFlag(valid);
    }
}
