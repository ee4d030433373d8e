/*
 * Moves the passenger's favourite places between the server's data model and the domain model,
 * running every request through the network client's safeCall. Reads return a one-shot flow that
 * emits a single list or throws. Writes collapse the network result into an Outcome: EMPTY on
 * success, or an ErrorOutcome carrying an ApiError otherwise.
 */
package favourites

import app.network.NetworkClient
import app.network.NetworkResult
import app.result2.Outcome
import booking.mapper.toApiError
import com.belronex.core.data.model.favourites.Favourite
import com.belronex.core.data.model.favourites.FavouriteRequestBody
import com.belronex.core.data.model.favourites.FavouriteType
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import errors.ApiError
import favouriteapi.FavouriteApi
import geo.GeoPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The passenger's favourite places, kept on the API server. */
class FavouritesRepository(private val api: NetworkClient<FavouriteApi>) {

    /** The server's favourites; the flow fails with the request's error. */
    fun getFavourites(): Flow<List<DomainFavourite>> = flow {
        // A null body becomes an empty list, and entries without an id are dropped. Any result
        // other than Success or Error also ends the flow with an exception, so collectors must
        // catch it.
        when (val result = api.safeCall { api.service.getFavourites() }) {
            is NetworkResult.Success -> emit(result.data.orEmpty().mapNotNull { it.toDomain() })
            is NetworkResult.Error -> throw result.throwable
            else -> throw IllegalStateException("unable to fetch favourites")
        }
    }

    /** A new favourite place (the add flow's): stored on the server. */
    suspend fun add(favourite: DomainFavourite): Outcome =
        outcome(api.safeCall { api.service.addFavourite(favourite.toRequestBody()) })

    /**
     * Update and delete address the server record by the domain favourite's id.
     */
    suspend fun update(favourite: DomainFavourite): Outcome =
        outcome(api.safeCall { api.service.updateFavourite(favourite.id, favourite.toRequestBody()) })

    suspend fun delete(favourite: DomainFavourite): Outcome =
        outcome(api.safeCall { api.service.deleteFavourite(favourite.id) })

    /**
     * A success's payload is discarded, so the caller only learns whether the call went through.
     */
    private fun outcome(result: NetworkResult<*>): Outcome = when (result) {
        is NetworkResult.Success<*> -> Outcome.EmptyOutcome.EMPTY
        is NetworkResult.Error -> Outcome.ErrorOutcome(result.throwable.toApiError())
        else -> Outcome.ErrorOutcome(ApiError("network error - unable to change the favourite"))
    }

    private fun Favourite.toDomain(): DomainFavourite? {
        // The id's elvis return skips the whole entry. A missing type becomes CUSTOM, and a point
        // is built only when both latitude and longitude are present; latitude 51.5 with no
        // longitude gives no coordinates.
        return DomainFavourite(
            id = id ?: return null,
            name = name.orEmpty(),
            type = DomainFavouriteType.valueOf((type ?: FavouriteType.CUSTOM).name),
            address = DomainAddress(
                description = address,
                coordinates = if (latitude != null && longitude != null) GeoPoint(latitude, longitude) else null,
                types = locationTypes,
                dispatchAddressId = dispatchAddressId,
            ),
        )
    }

    /**
     * Types are mapped by enum name with valueOf, so the domain and data enums must share their
     * names.
     */
    private fun DomainFavourite.toRequestBody() = FavouriteRequestBody(
        name = name,
        type = FavouriteType.valueOf(type.name),
        address = address.description,
        latitude = address.coordinates?.latitude,
        longitude = address.coordinates?.longitude,
        locationTypes = address.types,
        dispatchAddressId = address.dispatchAddressId,
    )
}
