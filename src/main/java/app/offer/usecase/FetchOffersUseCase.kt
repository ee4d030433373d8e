/*
 * Turns the fleet fetch into an OffersResult: a successful answer becomes one group per fleet that
 * has offers, an HTTP error becomes ApiError, and any other failure becomes NetworkError.
 */
package app.offer.usecase

import app.network.NetworkResult
import app.offer.model.OfferGroup
import app.offer.model.OfferGroups
import app.offer.result.OffersResult
import booking.mapper.toApiError
import offers.OfferRepository
import retrofit2.HttpException

/** The fleets' offers for the current booking's addresses, a group per fleet. */
class FetchOffersUseCase(private val offerRepository: OfferRepository) {
    suspend fun fetch(): OffersResult = when (val result = offerRepository.fetchFleets()) {
        is NetworkResult.Success -> {
            // A null body or fleet list, or fleets whose offer lists are all empty, leave no
            // groups, which the next line turns into NoOffers.
            val groups = result.data?.fleets.orEmpty().filter { it.offers.isNotEmpty() }.map { OfferGroup(it.id, it.name, it.offers) }
            if (groups.isEmpty()) OffersResult.NoOffers else OffersResult.Success(OfferGroups(groups))
        }
        is NetworkResult.Failure -> when (val error = result.error) {
            is HttpException -> OffersResult.ApiError(error.toApiError()) // the server's answer, with its message
            else -> OffersResult.NetworkError
        }
    }
}
