package favourite.delete

import app.result2.Outcome
import com.belronex.core.domain.model.favourites.DomainFavourite
import favourites.FavouritesRepository

/** Deletes a favourite place on the server. */
class DeleteFavouriteUseCase(private val favouritesRepository: FavouritesRepository) {
    suspend operator fun invoke(favourite: DomainFavourite): Outcome = favouritesRepository.delete(favourite)

    /** The edit screen's delete continuation calls it so (app.favourite.edit.EditFavouriteDeleteContinuation). */
    suspend fun execute(favourite: DomainFavourite): Outcome = invoke(favourite)
}
