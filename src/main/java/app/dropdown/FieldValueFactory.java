/*
 * Builds a FieldValue from a Boolean first argument and a String second argument. The string
 * becomes the value and the boolean becomes the changed flag.
 */
package app.dropdown;

import fieldvalue.FieldValue;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FieldValueFactory implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        boolean changed = ((Boolean) p1).booleanValue();
        String value = (String) p2;
        Intrinsics.checkNotNullParameter(value, "value");
        return new FieldValue(value, changed);
    }
}
