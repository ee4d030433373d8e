package app.offer.fetch

import app.result2.Outcome
import app.booking.saveoffer.SaveNotPlacedBookingOfferUseCase
import errors.ApiError
import app.network.NetworkResult as ApiResult
import offers.OfferRepository
import results.FetchOfferResult

/**
 * FetchAndSaveOfferUseCase encapsulates the logic required to fetch any currently
 * offered bookable deliveries, and to save the first one to the current booking.
 */
class FetchAndSaveOfferUseCase(
    private val offerRepository: OfferRepository,
    private val bookingRepository: SaveNotPlacedBookingOfferUseCase
) {
    suspend fun fetchOffer(): FetchOfferResult {
        return when (val offers = offerRepository.fetchFleets()) {
            is ApiResult.Success -> {
                // Only the first fleet's first delivery is used
                if (offers.data!!.fleets.isEmpty() || offers.data.fleets[0].offers.isEmpty()) {
                    return FetchOfferResult.NoOffer
                }
                val delivery = offers.data.fleets[0].offers.first()

                when (bookingRepository.saveOffer(delivery)) {
                    is Outcome.EmptyOutcome -> FetchOfferResult.Success(delivery)
                    is Outcome.ErrorOutcome -> FetchOfferResult.Error(ApiError("Could not save offer to current booking"))
                }
            }
            else -> FetchOfferResult.Error(ApiError("Unable to fetch fleets"))
        }
    }
}
