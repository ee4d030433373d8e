package app.offer.usecase

import app.network.NetworkResult
import app.offer.model.OfferGroup
import app.offer.model.OfferGroups
import app.offer.result.OffersResult
import offers.OfferRepository

/** The fleets' offers for the current booking's addresses, a group per fleet. */
class FetchOffersUseCase(private val offerRepository: OfferRepository) {
    suspend fun fetch(): OffersResult = when (val result = offerRepository.fetchFleets()) {
        is NetworkResult.Success -> {
            val groups = result.data?.fleets.orEmpty().filter { it.offers.isNotEmpty() }.map { OfferGroup(it.id, it.name, it.offers) }
            if (groups.isEmpty()) OffersResult.NoOffers else OffersResult.Success(OfferGroups(groups))
        }
        else -> OffersResult.NetworkError
    }
}
