/*
 * A Function0 selected by kind that either acts on the target or returns a value read from it.
 * Kind 2 assembles polling arguments from the data returned by PollingActivity's l(), converting
 * two second counts into durations. Kinds 1 and 3 return a field of the target or the memory cache
 * held by memoryCacheLazy. Kind 0 and the default branch update state and return Unit.
 */
package app.dispatch;

import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity;
import com.stripe.android.view.CardNumberEditText;

import imagecache.ImageMemoryCache;
import images.ImageLoaderImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import state.MutableStateValue;
import time.DurationFactory;
import time.DurationValues;
import time.TimeUnitKind;

public final class ActionThunk implements Function0 {
    public final int kind;
    public final Object target;

    public ActionThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object t = target;
        switch (this.kind) {
            case 0:
                ((com.stripe.android.paymentsheet.w_2) t).K.n(com.stripe.android.paymentsheet.t_2.b_2.d);
                return Unit.INSTANCE;
            case 1:  return ((CardNumberEditText) t).N;
            case 2: {
                int i = PollingActivity.g;
                PollingActivity activity = (PollingActivity) t;
                String cs = activity.l().d;
                int durationMarker = DurationValues.marker;
                int ttl = activity.l().f;
                TimeUnitKind unit = TimeUnitKind.SECONDS;
                // f and g are both converted with unit SECONDS; for example, an f of 30 becomes
                // the duration for 30 seconds.
                long totalPollingLimit = DurationFactory.toDuration(ttl, unit);
                long delay = DurationFactory.toDuration(activity.l().g, unit);
                int maxAttempts = activity.l().h;
                int initialDelay = activity.l().i;
                // Argument order matters: the d string first, then the total limit, the delay, and
                // finally the raw h and i integers.
                return new com.stripe.android.paymentsheet.paymentdatacollection.polling.i_2.a_2(cs, totalPollingLimit, delay, maxAttempts, initialDelay);
            }
            case 3: {
                return (ImageMemoryCache) ((ImageLoaderImpl) t).options.memoryCacheLazy.getValue();
            }
            default: {
                // Every kind above 3 reaches this branch and sets the target state value to TRUE.
                Boolean value = Boolean.TRUE;
                ((MutableStateValue) t).setValue(value);
                return Unit.INSTANCE;
            }
        }
    }
}
