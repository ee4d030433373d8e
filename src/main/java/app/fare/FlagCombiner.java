/*
 * Kotlin two-argument function whose behaviour is fixed by the tag given at construction. Tag 0
 * treats both arguments as Booleans, and every other tag treats the second argument as a String.
 */
package app.fare;

import kotlin.jvm.internal.Intrinsics;
import flags.FlagValue;
import kotlin.jvm.functions.Function2;

// Either reports whether two flags are both unset or pairs a flag with a string value.
public final class FlagCombiner implements Function2 {
    public final int tag;

    public FlagCombiner(int arg) {
        this.tag = arg;
    }

    @Override
    public final Object invoke(Object lhs, Object rhs) {
        int which = this.tag;
        // Both branches unbox lhs, so a null first argument throws a NullPointerException whatever
        // the tag.
        boolean flag = (Boolean) lhs;
        switch (which) {
            default: {
                return combineStrings(flag, (String) rhs);
            }
            case 0: {
                boolean other = ((Boolean) rhs).booleanValue();
                return combineBooleans(flag, other);
            }
        }
    }

    private FlagValue combineStrings(boolean flag, String source) {
        Intrinsics.checkNotNull(source, "value");
        FlagValue flagValue = new FlagValue(source, flag);
        return flagValue;
    }

    private boolean combineBooleans(boolean a, boolean b) {
        // True only when both flags are false: (false, false) gives true, while (true, false) and
        // (false, true) give false.
        boolean combined = !a && !b;
        return combined;
    }
}
