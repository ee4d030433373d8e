package app.vehicles

import app.network.NetworkResult
import app.offer.OfferItem
import offers.OfferRepository
import results.Outcome

/** The vehicles offered for the current booking, in the groups that the vehicle list lists together: each fleet's offers. */
class FetchVehiclesUseCase(private val offerRepository: OfferRepository) {
    suspend operator fun invoke(): Outcome<VehicleGroups> = when (val result = offerRepository.fetchFleets()) {
        is NetworkResult.Success -> Outcome.Success(VehicleGroups(result.data?.fleets.orEmpty().map { VehicleGroup(it.offers) }))
        is NetworkResult.Failure -> Outcome.Failure()
    }
}

data class VehicleGroups(val groups: List<VehicleGroup>)

data class VehicleGroup(val offers: List<OfferItem>)
