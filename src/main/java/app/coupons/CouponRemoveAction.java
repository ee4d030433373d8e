package app.coupons;

import coroutines.Coroutines;
import coroutines.Dispatchers;

import scheduling.CoroutineDispatcher;
import scheduling.IoDispatcher;

import scopes.CoroutineScope;

import core.Unit;

import androidx.lifecycle.ViewModelKt;

import app.sheet.bridge.ErrorAndSelectHandler;

import offers.Coupon;

import functions.Callback;

public final class CouponRemoveAction implements Callback {
    public final OfferCouponListViewModel viewModel;
    public final Coupon couponId;

    public CouponRemoveAction(final OfferCouponListViewModel viewModel, final Coupon couponId) {
        this.viewModel = viewModel;
        this.couponId = couponId;
    }

    @Override
    public final Object invoke() {
        this.viewModel.coupons2.remove(this.couponId);
        final CoroutineScope scope = ViewModelKt.getViewModelScope(this.viewModel);
        // ensures Dispatchers is initialised
        final CoroutineDispatcher defaultDispatcher = Dispatchers.Default;
        Coroutines.launch(scope, IoDispatcher.INSTANCE, null, new RemoveCouponSuspendLambda(this.viewModel, null), 2).invokeOnCompletion(new ErrorAndSelectHandler(this.viewModel, 2));
        return Unit.INSTANCE;
    }
}
