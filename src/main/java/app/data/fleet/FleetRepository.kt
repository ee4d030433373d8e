package app.data.fleet

import app.result2.Result
import coupon.CouponUseCase
import couponfetch.CouponFetcher
import couponmodel.Coupon

/** The coupons of the booking being made: the one applied to it and the passenger's coupons it can take. */
class FleetRepository(private val couponFetcher: CouponFetcher, private val couponUseCase: CouponUseCase) {
    suspend fun fetchFleet(): Result<FleetCoupons> =
        when (val result = couponFetcher.fetchCouponsAsync()) {
            is Result.Success -> {
                val applied = couponUseCase.selectedCode()
                Result.Success(FleetCoupons(result.data.filter { it.code == applied }, result.data))
            }
            is Result.Error -> result
        }
}

/** The coupons applied to the booking and those available to it. */
class FleetCoupons(private val coupons: List<Coupon>, private val availableCoupons: List<Coupon>) {
    fun getCoupons(): List<Coupon> = coupons
    fun getAvailableCoupons(): List<Coupon> = availableCoupons
}
