/*
 * Zero-argument function whose result depends on the int given at construction. Zero returns Unit,
 * and any other value returns a Compose mutable state holding false with structural equality.
 */
package app.ui.mapping;

import kotlin.Unit;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.SnapshotStateKt;

public final class ConstantResult implements kotlin.jvm.functions.Function0 {
    public final int $jobId;

    public ConstantResult(int value) {
        this.$jobId = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        // Each non-zero call creates a new state object, so a caller that needs one shared state
        // must keep the first result.
        if (this.$jobId != 0) {
            result = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        } else {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
