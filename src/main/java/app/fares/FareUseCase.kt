package app.fares

import app.offer.OfferItem
import fares.Fare
import results.Outcome

/** The fare of an offer, with the promotion codes applied to it. */
interface FareUseCase {
    suspend fun fetchFare(offer: OfferItem, promoCodes: List<String>?): Outcome<Fare>
}
