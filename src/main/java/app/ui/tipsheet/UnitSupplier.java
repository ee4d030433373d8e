/*
 * Zero-argument supplier whose result depends on kind: 0 yields Unit, and any other value creates
 * a new mutable snapshot state holding null with structural equality.
 */
package app.ui.tipsheet;

import kotlin.Unit;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class UnitSupplier implements Function0 {
    public final int kind;

    public UnitSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                Object state;
                androidx.compose.runtime.SnapshotMutationPolicy policy;
                // Each call builds a fresh state object, so callers needing one shared state must
                // keep the returned value.
                policy = SnapshotStateKt.structuralEqualityPolicy();
                state = SnapshotStateKt.mutableStateOf(null, policy);
                return state;
        }
    }
}
