/*
 * Maps a session holder to a StateFlow. It returns holder.c().h() when every step is non-null;
 * otherwise it returns a new StateFlow holding null, so a null at any step still yields a flow.
 */
package app.factory;

import app.lambda.StateFlows;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

public final class PaymentMethodLookup implements Function1
{
    @Override
    public final Object invoke(final Object value) {
        final Jf.c_2 sessionHolder = (Jf.c_2)value;
        StateFlow flow;
        if (sessionHolder != null) {
            final Gf.p_2 paymentMethodData = sessionHolder.c();
            if (paymentMethodData != null) {
                flow = paymentMethodData.h();
                if (flow != null) {
                    return flow;
                }
            }
        }
        flow = StateFlows.stateFlowOf(null);
        return flow;
    }
}
