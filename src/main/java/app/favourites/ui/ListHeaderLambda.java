/*
 * Reruns FavouriteSection with the captured item model, index, enabled state and index callback
 * each time Compose recomposes that scope.
 */
package app.favourites.ui;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

/** Recomposes a favourite section with its captured arguments. */
public final class ListHeaderLambda implements Function2 {
    public final boolean $enabled;
    public final int $index;
    public final FavouriteListItemModel $state;
    public final Function1<Integer, Unit> $viewModel;
    /**
     * Change flags of the first call, kept for reruns.
     */
    public final int $$changed;

    public ListHeaderLambda(FavouriteListItemModel state, int index, boolean enabled, Function1<Integer, Unit> viewModel, int changed) {
        this.$state = state;
        this.$index = index;
        this.$enabled = enabled;
        this.$viewModel = viewModel;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only the composer is used. The change value passed in is ignored.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Sets the lowest bit of the captured flags before updateChangedFlags, then passes them to
        // FavouriteSection with the other captured arguments.
        FavouriteListComposables.FavouriteSection(this.$state, this.$index, this.$enabled, this.$viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}
