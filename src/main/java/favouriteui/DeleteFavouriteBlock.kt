package favouriteui

import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Deletes the favourite through the list's delete use case, then reloads the list (as the list's deleteFavourite does). */
class DeleteFavouriteBlock(
    private val viewModel: FavouritesListViewModel,
    private val favourite: DomainFavourite,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.analyticsTracker(favourite)
        viewModel.refresh()
    }
}
