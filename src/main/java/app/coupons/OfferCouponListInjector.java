/*
 * Lets the Hilt component inject the coupon list fragment's dependencies.
 */
package app.coupons;

import com.belronex.passengerapp.presentation.screens.promocodes.OfferCouponListFragment;

public interface OfferCouponListInjector {
    void inject(final OfferCouponListFragment p0);
}
