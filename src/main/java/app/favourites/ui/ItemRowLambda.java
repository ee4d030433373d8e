/*
 * Reruns VehicleCard with the captured item model, index and selection state whenever Compose
 * recomposes that scope.
 */
package app.favourites.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

/** Recomposes a vehicle card with its captured arguments. */
public final class ItemRowLambda implements Function2 {
    public final int $index;
    public final boolean $selected;
    public final FavouriteListItemModel $state;
    public final int $$changed;

    public ItemRowLambda(FavouriteListItemModel state, int index, boolean selected, int changed) {
        this.$state = state;
        this.$index = index;
        this.$selected = selected;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The change argument is unboxed here but unused, because the captured flags are used
        // instead.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The lowest bit is set on the captured flags before updateChangedFlags prepares them for
        // VehicleCard.
        FavouriteListComposables.VehicleCard(this.$state, this.$index, this.$selected, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}
