package coupons

/** Loads the coupons shown in the pickup screen's carousel (PlaceBookingCoordinator passes no argument: null). */
interface FetchCouponsCarouselUseCase {
    suspend fun getCoupons(code: String?)
}
