/*
 * Lets Compose rerun FavouriteList with the same loading, enabled and refreshing states, callbacks
 * and item labels it first received. The call happens again each time that scope recomposes.
 */
package app.favourites.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

/** Recomposes the favourite list with its captured arguments. */
public final class FilterRowLambda implements Function2 {
    public final boolean $enabled;
    public final List<String> $items;
    public final Function1<Integer, Unit> $onItemSelected;
    public final Function0<Unit> $onRefresh;
    public final boolean $refreshing;
    public final boolean $loading;
    /**
     * Change flags of the original call, reused rather than taken from the rerun.
     */
    public final int $$changed;

    public FilterRowLambda(boolean loading, boolean enabled, boolean refreshing, Function0<Unit> onRefresh, Function1<Integer, Unit> onItemSelected, List<String> items, int changed) {
        this.$loading = loading;
        this.$enabled = enabled;
        this.$refreshing = refreshing;
        this.$onRefresh = onRefresh;
        this.$onItemSelected = onItemSelected;
        this.$items = items;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The boxed change argument is unboxed but then ignored by the typed overload.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Arguments are passed in their original order, and the lowest bit is set on the captured
        // flags before updateChangedFlags.
        FavouriteListComposables.FavouriteList(this.$loading, this.$enabled, this.$refreshing, this.$onRefresh, this.$onItemSelected, this.$items, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}
