/*
 * Checks that a value meets an optional minimum length, and passes every value while the shared
 * loading state reports loading.
 */
package app.dropdown;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MinLengthValidator implements Function2 {
    public final LoadingState loadingState;

    public MinLengthValidator(LoadingState loadingState) {
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String value = (String) p1;
        Integer minLength = (Integer) p2;
        Intrinsics.checkNotNullParameter(value, "value");
        // A null minimum counts as 0, so any string passes. For example, "ab" with a minimum of 3
        // fails unless loading is true.
        return Boolean.valueOf(value.length() >= (minLength != null ? minLength.intValue() : 0) || this.loadingState.loading);
    }
}
