/*
 * Takes a payment intent id and client secret, builds confirmation parameters, and logs a debug
 * line. It then launches the confirmation work as a coroutine from a scope obtained from the
 * owner, and returns an empty outcome at once without waiting for that work.
 */
package payment;

import app.insets.LogTags;
import app.logging.AppLogger;
import app.logging.LoggingState;
import app.result2.Outcome;
import checkout.ConfirmPaymentIntentWork;
import checkout.PaymentState;
import paymentintent.PaymentIntentParams;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmPaymentIntent implements Function2 {
    public final CardContent stripeScope;
    public final j.d_2 owner;

    public ConfirmPaymentIntent(CardContent stripeScope, j.d_2 owner) {
        this.stripeScope = stripeScope;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String paymentIntentId = (String) obj;
        String paymentIntentSecret = (String) obj2;
        Intrinsics.checkNotNullParameter(paymentIntentId, "id");
        Intrinsics.checkNotNullParameter(paymentIntentSecret, "secret");
        // Only the id and secret are supplied, and the remaining parameters are passed as null.
        PaymentIntentParams paymentIntentParams = PaymentIntentParams.Companion.create(paymentIntentId, paymentIntentSecret, null, null, null, 252);
        LoggingState loggingState = AppLogger.loggingState;
        AppLogger.Log.debug(LogTags.tagFor(this.stripeScope), "Confirming payment intent", null, true, 4);
        CardContent stripeScope = this.stripeScope;
        PaymentState paymentState = stripeScope.paymentState;
        j.d_2 owner =
                this.owner;
        // The work receives the payment state and that state's current value as read at launch.
        // The returned outcome carries nothing about whether confirmation later succeeds.
        kotlinx.coroutines.BuildersKt.launch$default(Lj.l_2.d(owner), null, null, new ConfirmPaymentIntentWork(paymentState, owner, paymentIntentParams, paymentState.state, null), 3, null);
        return Outcome.EmptyOutcome.EMPTY;
    }
}
