/*
 * A one-argument function whose behaviour is chosen by switchId when it is built. With switchId 0
 * it receives a Result, ignores it, and reports a CustomerRetrieve analytics event through the
 * StripeApiRepository held in subject, passing the Set in extra as product usage tokens. Any other
 * switchId treats the argument as a LazyListScope and adds one list item per element of the List
 * in subject, each drawn by TripItemsContent with the Function2 in extra. Both branches return
 * Unit.
 */
package app.eldador;

import app.analytics.AnalyticsRequest;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import lazylist.LazyItemDefaults;
import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.Result;
import kotlin.Unit;
import app.renvidor.TripItemsContent;

import com.stripe.android.networking.PaymentAnalyticsEvent;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class CustomerRetrieveLambda implements Function1 {
    /**
     * Picks the branch in invoke: 0 sends the analytics event, every other value builds the list
     * content.
     */
    public final int switchId;
    public final Object subject;
    /**
     * Holds a Set in branch 0 and a Function2 in the other branch; a value of the wrong type for
     * switchId makes the cast in invoke throw ClassCastException.
     */
    public final Object extra;

    public CustomerRetrieveLambda(int switchId, Object subject, Object extra) {
        this.switchId = switchId;
        this.subject = subject;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object o) {
        switch (switchId) {
            case 0: {
                Result unit = (Result) o;
                com.stripe.android.networking.StripeApiRepository subject = (com.stripe.android.networking.StripeApiRepository) this.subject;
                AnalyticsRequest request = PaymentAnalyticsRequestFactory.c(
                        subject.paymentAnalyticsRequestFactory,
                        PaymentAnalyticsEvent.CustomerRetrieve,
                        (Set) extra,
                        null, null, null, 60);
                subject.analyticsRequestExecutor.executeAsync(request);
                return Unit.INSTANCE;
            }
            default: {
                LazyListScope scope = (LazyListScope) o;
                Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                List items = (List) this.subject;
                // The count is taken once per invocation, so a list of 3 trips adds exactly 3
                // items, all drawn by the same content lambda.
                int size = items.size();
                TripItemsContent content = new TripItemsContent(items, (Function2) extra);
                ComposableLambda composable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1741439789, true, content);
                // No key function is passed, so the lazy list identifies items by their position.
                scope.items(size, null, LazyItemDefaults.CONTENT_TYPE, (kotlin.jvm.functions.Function4) composable);
                return Unit.INSTANCE;
            }
        }
    }
}
