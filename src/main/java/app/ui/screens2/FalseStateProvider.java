/*
 * Each call creates a new snapshot MutableState holding false with structural equality, so
 * separate callers get separate state objects.
 */
package app.ui.screens2;

public final class FalseStateProvider implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}
