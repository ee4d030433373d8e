/*
 * Zero-argument action whose behaviour is picked by variant, with the target cast to whatever that
 * branch needs. Variant 0 turns on loading in the onboarding view model. Variant 1 builds a cache
 * from a byte budget computed for a context. Variant 2 logs a favourite event, 3 runs the target
 * as a function, and any other value asks the rating view model to show its prompt.
 */
package onboarding.paymentmethod;

import android.app.ActivityManager;
import android.content.Context;

import androidx.core.content.ContextCompat;

import analytics.favourite.FavouriteEvents;

import app.dialog2.BaseAndroidViewModelKt;

import rendatix.RendaTixViewModel;

import rating.RatingHost;
import rating.RatingViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class StartupTask implements Function0 {
    public final int variant;
    public final Object target;

    public StartupTask(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((OnboardingPaymentMethodViewModel) this.target).setLoading(true);
                return Unit.INSTANCE;
            case 1:
                g3.c_2.a_2 builder = new g3.c_2.a_2();
                // In this branch the target must be of that type, and its field supplies the
                // context for the service lookup and the size factory.
                Context context = ((X2.j_2.a_2) this.target).a;
                // The share starts at 0.2 and is lowered to 0.15 on low-RAM devices. The default
                // is kept when the service is missing, because checkNotNull throws an exception
                // that the catch absorbs.
                double percent = 0.2d;
                try {
                    Object systemService = ContextCompat.getSystemService(context, ActivityManager.class);
                    Intrinsics.checkNotNull(systemService);
                    if (((ActivityManager) systemService).isLowRamDevice()) {
                        percent = 0.15d;
                    }
                } catch (Exception unused) {
                    // keeps the default share when the memory class can't be read
                }
                // Both possible values pass this check, which rejects any share outside the range
                // 0 to 1 with an IllegalArgumentException.
                if (!(0.0d <= percent && percent <= 1.0d)) {
                    throw new IllegalArgumentException("percent must be in the range [0.0, 1.0].");
                }
                builder.a = new g3.b_2(percent, context);
                g3.g_2 weakCache = new g3.g_2();
                g3.b_2 maxSizeFactory = builder.a;
                // The factory is assigned just above, so this check cannot fail on this path.
                if (maxSizeFactory == null) {
                    throw new IllegalStateException("maxSizeBytesFactory == null");
                }
                long jLongValue = ((Number) maxSizeFactory.c()).longValue();
                // The computed byte count chooses the strong cache. A positive size picks one
                // kind, built with that size, and zero or less picks another kind built without a
                // size. Both kinds share the weak cache, which is also handed to the returned
                // object.
                g3.h_2 strongCache = jLongValue > 0L ? new g3.f_2(jLongValue, weakCache) : new g3.a_2(weakCache);
                return new g3.e_2(strongCache, weakCache);
            case 2:
                RendaTixViewModel rendaTixViewModel = (RendaTixViewModel) this.target;
                BaseAndroidViewModelKt.trackAnalyticsEventAsync(rendaTixViewModel, rendaTixViewModel.favouriteRepository, FavouriteEvents.EVENT);
                return Unit.INSTANCE;
            case 3:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                ((RatingViewModel) ((RatingHost) this.target).getViewModel()).showPrompt();
                return Unit.INSTANCE;
        }
    }
}
