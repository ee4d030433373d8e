package app.favourites.add

import app.result2.Outcome
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import favourites.FavouritesRepository
import rendatix.FavouriteResult

/** Stores a new favourite place (home, work or a named one) on the server: the add flow's confirmation. */
class AddFavouriteUseCase(private val repository: FavouritesRepository) {
    suspend operator fun invoke(type: DomainFavouriteType, address: DomainAddress, name: String): FavouriteResult =
        when (val outcome = repository.add(DomainFavourite("", name, type, address))) {
            is Outcome.ErrorOutcome -> FavouriteResult.Failed(outcome.error?.message)
            else -> FavouriteResult.Saved
        }
}
