package app.vehicles

import app.offer.OfferItem
import results.Outcome

/** The vehicles offered for the current booking, in the groups that the vehicle list lists together. */
interface FetchVehiclesUseCase {
    suspend operator fun invoke(): Outcome<VehicleGroups>
}

data class VehicleGroups(val groups: List<VehicleGroup>)

data class VehicleGroup(val offers: List<OfferItem>)
