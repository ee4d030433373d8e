package coupons

import androidx.compose.runtime.Composable
import app.coupons.CouponListScreen
import app.coupons.OfferCouponListViewModel

/** The offer screen's coupon list: the coupon list's screen on the offer's view model. */
@Composable
fun Screen(viewModel: OfferCouponListViewModel) = CouponListScreen(viewModel)
