package app.favourites.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/** One item of the favourites column: hands the favourite at the item's index to the list's item content. */
class FavouriteListItemsContent(
    val items: List<FavouriteListItemModel>,
    val itemContent: (FavouriteListItemModel) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        itemContent(items[index])
    }
}
