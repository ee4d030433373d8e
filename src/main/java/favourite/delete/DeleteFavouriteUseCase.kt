package favourite.delete

import app.result2.Outcome
import com.belronex.core.domain.model.favourites.DomainFavourite
import favourites.FavouritesRepository

/** Deletes a favourite place on the server. */
class DeleteFavouriteUseCase(private val favouritesRepository: FavouritesRepository) {
    suspend operator fun invoke(favourite: DomainFavourite): Outcome = favouritesRepository.delete(favourite)
}
