/*
 * Reruns FavouriteItem with the captured state and visibility whenever Compose recomposes that
 * scope.
 */
package app.favourites.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

/** Recomposes a favourite item with its captured arguments. */
public final class EmptyStateLambda implements Function2 {
    public final FavouriteListActionModel $state;
    public final boolean $visible;
    public final int $$changed;

    public EmptyStateLambda(FavouriteListActionModel state, boolean visible, int changed) {
        this.$state = state;
        this.$visible = visible;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The incoming change value is dropped, and only the captured flags reach FavouriteItem.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The lowest bit is set on the captured flags before updateChangedFlags prepares them.
        FavouriteListComposables.FavouriteItem(this.$state, this.$visible, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}
