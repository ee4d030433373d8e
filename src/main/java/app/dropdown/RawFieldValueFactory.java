/*
 * Builds a FieldValue from a String first argument and a Boolean second argument. It is the same
 * as the factory that takes the boolean first, only with the argument order swapped.
 */
package app.dropdown;

import fieldvalue.FieldValue;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RawFieldValueFactory implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        String rawFieldValue = (String) p1;
        boolean changed = ((Boolean) p2).booleanValue();
        // A null string fails this check with an exception before any FieldValue is created.
        Intrinsics.checkNotNullParameter(rawFieldValue, "rawFieldValue");
        return new FieldValue(rawFieldValue, changed);
    }
}
