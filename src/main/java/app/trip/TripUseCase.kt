package app.trip

import app.offer.OfferItem
import app.vehicles.FetchVehiclesUseCase
import results.Outcome

/**
 * The vehicle list's offer use case (offerUseCase), as a prebooking's vehicle list loads it: the offers for the booking's
 * route, every fleet's, among them [fetchOffers]'s fleet (the booking's own).
 */
class TripUseCase(private val fetchVehicles: FetchVehiclesUseCase) {
    suspend fun fetchOffers(fleetId: String): Outcome<FleetOffers> = when (val result = fetchVehicles()) {
        is Outcome.Success -> Outcome.Success(FleetOffers(result.data.groups.flatMap { it.offers }))
        is Outcome.Failure -> Outcome.Failure()
    }
}

data class FleetOffers(val offers: List<OfferItem>)
