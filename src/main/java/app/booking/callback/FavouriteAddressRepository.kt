package app.booking.callback

import app.address.list.AddFavouriteModel
import app.address.list.FavouriteModel
import app.address.list.SetTipViewModel
import app.result2.Result
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import errors.ApiError
import favourites.FavouritesRepository
import kotlinx.coroutines.flow.first

/** The pickup sheet's favourite shortcuts, read from the user's favourite places (PickupViewModel imports it as app.favourite's). */
class FavouriteAddressRepository(private val favouritesRepository: FavouritesRepository) {

    class FavouriteAddresses(val items: List<SetTipViewModel>)

    /**
     * The favourites whose name or address contains [query]: home, work, then the others; with [withAddEntries],
     * an entry that adds home or work where the user has none.
     */
    suspend fun getFavourites(query: String, withAddEntries: Boolean): Result<FavouriteAddresses> {
        val all = runCatching { favouritesRepository.getFavourites().first() }
            .getOrElse { return Result.Error(ApiError(it.message ?: "unable to fetch favourites")) }
        val found = all.filter { query.isBlank() || it.name.contains(query, true) || it.address.description.orEmpty().contains(query, true) }
        val items = ArrayList<SetTipViewModel>()
        for (type in listOf(DomainFavouriteType.HOME, DomainFavouriteType.WORK)) {
            val favourite = found.firstOrNull { it.type == type }
            if (favourite != null) items.add(FavouriteModel(favourite.id, favourite))
            else if (withAddEntries && all.none { it.type == type }) items.add(AddFavouriteModel(type.name, type))
        }
        found.filter { it.type == DomainFavouriteType.CUSTOM }.forEach { items.add(FavouriteModel(it.id, it)) }
        return Result.Success(FavouriteAddresses(items))
    }
}
