/*
 * Fetches the signed-in user's coupons and turns the client's network result into the app's own
 * result type.
 */
package couponfetch

import app.network.NetworkClient
import app.network.NetworkResult
import app.result2.Result
import booking.mapper.toApiError
import couponmodel.Coupon
import couponrepo.CouponApi

/** Fetches the signed-in user's coupons from the server. */
class CouponFetcher(private val api: NetworkClient<CouponApi>) {
    /**
     * A success without a body counts as no coupons, and a failure carries the server's error as
     * an ApiError.
     */
    suspend fun fetchCouponsAsync(): Result<List<Coupon>> =
        when (val result = api.safeCall { api.service.getCoupons() }) {
            is NetworkResult.Success -> Result.Success(result.data.orEmpty())
            is NetworkResult.Failure -> Result.Error(result.error.toApiError())
        }
}
