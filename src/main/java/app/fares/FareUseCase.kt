package app.fares

import app.coupon.model.discountOff
import app.offer.OfferItem
import coupon.CouponUseCase
import fares.Fare
import fares.FareType
import results.Outcome

/** The fare of an offer, with the promotion codes applied to it: the offer's fare less the booking's coupon's discount, as the server takes it off. */
class FareUseCase(private val couponUseCase: CouponUseCase) {
    suspend fun fetchFare(offer: OfferItem, promoCodes: List<String>?): Outcome<Fare> {
        val coupon = (couponUseCase.fetchCoupon() as? Outcome.Success)?.data?.takeIf { it.code in promoCodes.orEmpty() }
        return Outcome.Success(Fare(FareType.Estimated, offer.fare - (coupon?.discountOff(offer.fare) ?: 0.0)))
    }
}
