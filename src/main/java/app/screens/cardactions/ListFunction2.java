/*
 * Re-runs one of two composables with the stored target and a recomputed changed mask, in
 * Compose's (Composer, Integer) lambda shape. Kind 0 shows a list through ComposeScreens.showList,
 * and any other kind shows a marker model's content.
 */
package app.screens.cardactions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.ui.MarkerComposables;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.marker.MarkerModelBase;

public final class ListFunction2 implements Function2 {

    public final int kind;

    /**
     * Must be a List for kind 0 and a MarkerModelBase otherwise. A wrong type fails with
     * ClassCastException when invoke runs.
     */
    public final Object target;

    public final int changed;

    public ListFunction2(Object target, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting the lowest bit of the stored mask before updateChangedFlags makes the
                // composable run instead of skip.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComposeScreens.showList((List) this.target, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MarkerComposables.MarkerModelContent((MarkerModelBase) this.target, composer2, updatedFlags2);
                return Unit.INSTANCE;
        }
    }
}
