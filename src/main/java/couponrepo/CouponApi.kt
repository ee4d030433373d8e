package couponrepo

import com.belronex.core.data.model.coupon.CouponRequestBody
import couponmodel.Coupon
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The API server's coupon endpoints for the signed-in user. */
interface CouponApi {
    @GET("v1/me/coupons")
    suspend fun getCoupons(): Response<List<Coupon>>

    @POST("v1/me/coupons")
    suspend fun addCoupon(@Body body: CouponRequestBody): Response<List<Coupon>>
}
