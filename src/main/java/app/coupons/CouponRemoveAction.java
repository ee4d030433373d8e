/*
 * Removes a captured coupon from the view model's coupons2 collection. It then launches the
 * remove-coupon work on the IO scheduler in the view model's scope, with ErrorAndSelectHandler
 * attached for when that job completes.
 */
package app.coupons;

import coroutines.Coroutines;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import androidx.lifecycle.ViewModelKt;

import app.sheet.bridge.ErrorAndSelectHandler;

import offers.Coupon;

import kotlin.jvm.functions.Function0;

public final class CouponRemoveAction implements Function0 {
    public final OfferCouponListViewModel viewModel;
    public final Coupon couponId;

    public CouponRemoveAction(final OfferCouponListViewModel viewModel, final Coupon couponId) {
        this.viewModel = viewModel;
        this.couponId = couponId;
    }

    @Override
    public final Object invoke() {
        // The removal happens synchronously before the coroutine starts, so the collection already
        // lacks the coupon while the background work runs. That work receives only the view model,
        // not the coupon.
        this.viewModel.coupons2.remove(this.couponId);
        final CoroutineScope scope = ViewModelKt.getViewModelScope(this.viewModel);
        // ensures Dispatchers is initialised
        final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        Coroutines.launch(scope, DefaultIoScheduler.INSTANCE, null, new RemoveCouponSuspendLambda(this.viewModel, null), 2).invokeOnCompletion(new ErrorAndSelectHandler(this.viewModel, 2));
        return Unit.INSTANCE;
    }
}
