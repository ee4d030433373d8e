/*
 * Click callback that forwards the captured index to the selection listener held by the captured
 * item model.
 */
package app.favourites.ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/** Reports the item's index to the selection callback, if one is set. */
public final class IndexClickAction implements Function0 {
    public final int $index;
    public final FavouriteListItemModel $state;

    public IndexClickAction(FavouriteListItemModel state, int index) {
        this.$state = state;
        this.$index = index;
    }

    @Override
    public final Object invoke() {
        Function1<Integer, Unit> onItemSelected = this.$state.onItemSelected;
        // The listener is optional. With none set, the click does nothing and still returns Unit.
        if (onItemSelected != null) {
            onItemSelected.invoke(Integer.valueOf(this.$index));
        }
        return Unit.INSTANCE;
    }
}
