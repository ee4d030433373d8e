/*
 * One Function2 class that serves two composables, chosen by variant. Variant 0 calls
 * MarkerComposables.IconFromModel with target cast to MarkerIconModel. Any other value calls
 * TipScreenKt.TipScreen with target cast to SetDefaultTipMenuViewModel.
 */
package app.compose.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.marker.MarkerIconModel;

import kotlin.Unit;

import app.tip.TipScreenKt;

import settip.SetDefaultTipMenuViewModel;

public final class IconOrTipScreenRecompose implements kotlin.jvm.functions.Function2 {
    public final int variant;
    /**
     * Held as Object because its type depends on variant. If variant and target don't match,
     * invoke throws ClassCastException.
     */
    public final Object target;
    public final int changed;

    /**
     * The parameter order (target, changed, variant) differs from the order in which the fields
     * are assigned.
     */
    public IconOrTipScreenRecompose(Object obj, int i, int variant) {
        this.variant = variant;
        this.target = obj;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0: {
                MarkerComposables.IconFromModel((MarkerIconModel) target, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                SetDefaultTipMenuViewModel setDefaultTipMenuViewModel = (SetDefaultTipMenuViewModel) target;
                // Same flag handling as case 0: bit 0 of changed is set before updateChangedFlags.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                TipScreenKt.TipScreen(setDefaultTipMenuViewModel, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
