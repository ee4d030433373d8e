/*
 * Stores a modifier, two lists each paired with a CellModel, an enabled flag, a click handler and
 * a changed mask. When Compose calls this with a Composer, it redraws RouteForm with exactly those
 * values.
 */
package app.pickup.ui;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.model.CellModel;

public final class ComposeTipLambda implements Function2 {
    public final Modifier modifier;
    public final List firstList;
    public final CellModel firstOption;
    public final List secondList;
    public final CellModel secondOption;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;

    public ComposeTipLambda(Modifier modifier, List firstList, CellModel firstOption, List secondList, CellModel secondOption, boolean enabled, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.firstList = firstList;
        this.firstOption = firstOption;
        this.secondList = secondList;
        this.secondOption = secondOption;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Number)obj2).intValue();
        // Arguments go back in their original order, and ORing 1 into changed forces RouteForm to
        // run instead of being skipped as unchanged.
        PickupSheetComposablesKt.RouteForm(this.modifier, this.firstList, this.firstOption, this.secondList, this.secondOption, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
