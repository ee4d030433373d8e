/*
 * Holds the arguments of one PickupAddressBanner call. When Compose invokes this object with a
 * Composer, the banner re-runs with exactly the modifier, text, alert model, list and two actions
 * it was first given.
 */
package app.pickup.ui;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.model.AlertModel;

public final class ComposeCardLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final AlertModel alertModel;
    public final List list;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final int changed;

    public ComposeCardLambda(Modifier modifier, String text, AlertModel alertModel, List list, Function0 firstAction, Function0 secondAction, int changed) {
        this.modifier = modifier;
        this.text = text;
        this.alertModel = alertModel;
        this.list = list;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Number)obj2).intValue();
        // Setting the lowest bit of the stored changed mask before updateChangedFlags marks the
        // call as forced, so the banner body runs rather than being skipped as unchanged.
        PickupSheetComposablesKt.PickupAddressBanner(this.modifier, this.text, this.alertModel, this.list, this.firstAction, this.secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
