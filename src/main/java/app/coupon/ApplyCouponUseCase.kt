/*
 * Decides whether an offer gets a coupon. It fetches the offer's coupons from the repository and
 * takes the first one. It then passes that coupon, or null, to the coupon use case and calls the
 * callback. A separate check reports whether any coupons exist for an offer.
 */
package app.coupon

import errors.ApiError
import app.callback.Callback
import app.insets.TagProvider
import app.location.CardRules
import app.location.Location2
import app.logging.AppLogger
import app.offer.OfferItem
import app.result2.Result

class ApplyCouponUseCase(
    val couponRepository: CouponRepository,
    val couponService: CouponUseCase
) {
    /**
     * Success needs a non-empty list. For example, three coupons give the first one, and an empty
     * list gives an error. Only fetch failures are logged.
     */
    suspend fun addFirstCouponToTheOffer(offerId: String): Result<CouponRequest> {
        return when (val result = couponRepository.fetchCoupons(offerId)) {
            is Result.Success -> {
                val coupons = result.data
                if (coupons.isNotEmpty()) {
                    Result.Success(coupons.first())
                } else {
                    Result.Error(ApiError("No coupons available"))
                }
            }

            is Result.Error -> {
                AppLogger.error(TagProvider.tag(this), "Error fetching coupons")
                Result.Error(ApiError("Error fetching coupons"))
            }
        }
    }

    /**
     * Each branch calls execute exactly once and then the callback once. null is passed when the
     * location is missing, the rules reject it, or no coupon is found.
     */
    suspend fun applyRemoveCouponBasedOnConditions(offerId: String, location: Location2?, callback: Callback) {
        if (location != null && CardRules.isCouponApplicable(location)) {
            val result = addFirstCouponToTheOffer(offerId)
            when (result) {
                is Result.Success -> {
                    couponService.execute(result.data)
                    callback()
                }

                is Result.Error -> {
                    couponService.execute(null)
                    callback()
                }
            }
        } else {
            couponService.execute(null)
            callback()
        }
    }

    /**
     * This fetches from the repository again instead of reusing earlier results. A fetch error
     * counts as no coupons.
     */
    suspend fun areCouponsAvailableForOffer(offer: OfferItem): Boolean {
        val offerId = offer.offerId
        val result = couponRepository.fetchCoupons(offerId)
        return when (result) {
            is Result.Success -> {
                result.data.isNotEmpty()
            }

            is Result.Error -> false
        }
    }
}
