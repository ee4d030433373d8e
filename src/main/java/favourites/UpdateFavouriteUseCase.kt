package favourites

import app.result2.Outcome
import com.belronex.core.domain.model.favourites.DomainFavourite

/** Saves a changed favourite place (its name, its address) on the server. */
class UpdateFavouriteUseCase(private val favouritesRepository: FavouritesRepository) {
    suspend fun update(favourite: DomainFavourite): Outcome = favouritesRepository.update(favourite)
}
