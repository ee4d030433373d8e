/*
 * Static providers that build the coupon date formatter, the coupon tracker, the input validator
 * and the coupon list view model from the arguments they are given. Each call constructs new
 * objects and the class keeps no state. The list view model does not receive the navigator itself;
 * it gets a callback object bound to the navigator's dismissCoupons() method.
 */
package app.callbacks;

import android.app.Application;

import app.lifecycle.tracking.ActivityTracker;
import configuration.CurrencyRepository;
import context.ContextModule;
import couponanalytics.CouponsAnalytics;
import couponnavigation.CouponsNavigator;
import couponnavigation.CouponsNavigatorImpl;
import couponrules.CouponRules;
import coupon.list.CouponListReplayViewModel;
import coupontracking.CouponsTracker;
import app.di5.ToolsScope;
import app.di5.ValidationScope;
import app.format.LongDateFormatter;
import app.format.PriceFormatter;
import app.format.SentryExceptionMapper;
import inject.Factory;
import kotlin.jvm.internal.Intrinsics;
import time.TimeSource;
import tokens.StringValue;
import app.validation.InputValidator;

public final class CouponsModule implements Factory {
    /**
     * Builds the formatter from the application held by the tracker; a null tracker fails the
     * Kotlin null check with NullPointerException before anything is constructed.
     */
    public static LongDateFormatter provideCouponsRepository(ContextModule contextModule, ActivityTracker contextProvider) {
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        return new LongDateFormatter(contextProvider.getApplication());
    }

    public static CouponsTracker provideCouponsTracker(ToolsScope toolsScope) {
        return new CouponsTracker();
    }

    /**
     * The validator is built from the coupon rules alone.
     */
    public static InputValidator provideCouponUseCase(ValidationScope validationScope, CouponRules couponRules) {
        return new InputValidator(couponRules);
    }

    public static CouponListReplayViewModel provideCouponsViewModel(AccountModule accountModule, Application application, StringValue stringValue, CouponsNavigatorImpl couponsNavigator, analytics.TrackAnalyticsEventUseCase replayHelper, TimeSource timeSource, SentryExceptionMapper sentryExceptionMapper, PriceFormatter priceFormatter, CouponsAnalytics couponsAnalytics, CurrencyRepository currencyRepository) {
        // A null repository throws NullPointerException whose message names
        // configurationRepository, the name given to the check rather than this parameter's name.
        Intrinsics.checkNotNullParameter(currencyRepository, "configurationRepository");
        // Binds dismissCoupons() on the navigator as a callback; the leading 0 matches the empty
        // parameter list in the named signature.
        ClearAndRefreshCallback clearAndRefreshCallback = new ClearAndRefreshCallback(0, couponsNavigator, CouponsNavigator.class, "dismissCoupons", "dismissCoupons()V", 0, 1);
        // The dismiss callback sits between the price formatter and the analytics use case,
        // following the view model's constructor order.
        return new CouponListReplayViewModel(application, stringValue, couponsAnalytics, sentryExceptionMapper, priceFormatter, clearAndRefreshCallback, replayHelper, timeSource, currencyRepository);
    }
}
