/*
 * Contract for attaching an offer to the current booking, reporting an Outcome.
 */
package app.booking.saveoffer

import model.OfferItem
import app.result2.Outcome

interface SaveOfferUseCase {
    suspend fun saveOffer(offer: OfferItem): Outcome
}
