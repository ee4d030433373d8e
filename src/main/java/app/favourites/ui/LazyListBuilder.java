/*
 * Content block for a LazyColumn. It declares one lazy item per entry of the captured list, and
 * FavouriteListItemsContent renders each item with the captured item callback.
 */
package app.favourites.ui;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.jvm.functions.Function1;

import lazylist.LazyItemDefaults;
import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.Unit;

/** Adds one lazy item per favourite to the column. */
public final class LazyListBuilder implements Function1 {
    public final Function1<FavouriteListItemModel, Unit> $itemContent;
    public final List<FavouriteListItemModel> $items;

    public LazyListBuilder(List<FavouriteListItemModel> items, Function1<FavouriteListItemModel, Unit> itemContent) {
        this.$items = items;
        this.$itemContent = itemContent;
    }

    @Override
    public final Object invoke(Object scope) {
        invoke((LazyListScope) scope);
        return Unit.INSTANCE;
    }

    public final void invoke(LazyListScope LazyColumn) {
        // Rejects a null receiver before any item is added.
        Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
        List<FavouriteListItemModel> items = this.$items;
        // The item count is the list size when this block runs, so an empty list adds no items. A
        // null key leaves the items keyed by position.
        LazyColumn.items(items.size(), null, LazyItemDefaults.CONTENT_TYPE, (kotlin.jvm.functions.Function4) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(55557176, true, new FavouriteListItemsContent(items, this.$itemContent)));
    }
}
