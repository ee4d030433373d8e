/*
 * Produces a fixed text result only when the value has non-blank text and neither the required
 * flag nor the restriction flag is set. In every other case it returns null.
 */
package app.dropdown;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RequiredFieldValidator implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        String value = (String) p1;
        boolean required = ((Boolean) p2).booleanValue();
        boolean isCountryRestricted = ((Boolean) p3).booleanValue();
        Intrinsics.checkNotNullParameter(value, "value");
        // Blank input returns null. For example, "  " gives null for any flags, and "a" gives null
        // as soon as either flag is true.
        return (!StringsKt.isBlank(value) && !required && !isCountryRestricted) ? new TextResult(2131952760, null) : null;
    }
}
