package couponrepo

import app.network.NetworkClient
import app.network.NetworkResult
import app.result2.Result
import booking.mapper.toApiError
import com.belronex.core.data.model.coupon.CouponRequestBody
import couponmodel.Coupon
import errors.ApiError
import paymentmethod.PaymentMethod

/** Adds a coupon to the user's coupons by its code; a refused code comes back with the server's error code. */
class CouponRepository(private val api: NetworkClient<CouponApi>) {
    suspend fun addCode(couponCodeBody: CouponRequestBody): Result<List<Coupon>> =
        when (val result = api.safeCall { api.service.addCoupon(couponCodeBody) }) {
            is NetworkResult.Success -> Result.Success(result.data.orEmpty())
            is NetworkResult.Failure -> Result.Error(result.error.toApiError())
        }

    /** Google Pay's payment data as a payment method (the delivery order's): Google Pay's token exchange is a stand-in here, so none is made. */
    suspend fun fetch(paymentData: String): Result<PaymentMethod> = Result.Error(ApiError("Google Pay is not available"))
}
