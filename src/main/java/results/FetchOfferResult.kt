package results

import model.OfferItem
import errors.ApiError

/** How fetching the current booking's offer ended (app.offer.fetch.FetchAndSaveOfferUseCase). */
sealed class FetchOfferResult {
    data class Success(val offer: OfferItem) : FetchOfferResult()
    data class Error(val error: ApiError) : FetchOfferResult()
    /** The fleets offer nothing for the booking. */
    object NoOffer : FetchOfferResult()
}
