package app.offer.result

import app.offer.model.OfferGroups
import errors.ApiError

/** The offers fetched for the current booking. */
sealed class OffersResult {
    data class Success(val offers: OfferGroups) : OffersResult()
    object NoOffers : OffersResult()
    object NetworkError : OffersResult()
    data class ApiError(val error: errors.ApiError) : OffersResult()
}
