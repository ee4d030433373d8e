package app.trip

import app.offer.OfferItem
import results.Outcome

/** The vehicle list's offer use case (offerUseCase): the offers of one fleet, as a prebooking's vehicle list loads them. */
interface TripUseCase {
    suspend fun fetchOffers(fleetId: String): Outcome<FleetOffers>
}

data class FleetOffers(val offers: List<OfferItem>)
