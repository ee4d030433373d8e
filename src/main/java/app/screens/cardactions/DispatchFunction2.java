/*
 * Re-runs a composable driven by a view model, in Compose's (Composer, Integer) lambda shape. Kind
 * 0 renders the sections content and any other kind renders the edit names screen, each with the
 * stored view model and a recomputed changed mask.
 */
package app.screens.cardactions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dialog2.BaseViewModel;

import app.favourite.editnames.EditNamesScreenKt;
import app.favourite.editnames.EditNamesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchFunction2 implements Function2 {

    public final int kind;

    /**
     * Declared as BaseViewModel but cast in each branch, so it must be a SectionsViewModel for
     * kind 0 and an EditNamesViewModel otherwise, or invoke throws ClassCastException.
     */
    public final BaseViewModel viewModel;

    public final int changed;

    public DispatchFunction2(BaseViewModel viewModel, int changed, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // OR-ing 1 into the stored mask sets its lowest bit, so updateChangedFlags yields
                // flags that make the composable run again instead of skipping.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ViewModelScreen.showContent((SectionsViewModel) this.viewModel, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                EditNamesScreenKt.EditNamesScreen((EditNamesViewModel) this.viewModel, composer2, updatedFlags2);
                return Unit.INSTANCE;
        }
    }
}
