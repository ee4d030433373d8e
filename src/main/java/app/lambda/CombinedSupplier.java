/*
 * Function0 that builds its result by calling builder.s with five values gathered at call time. In
 * order, these are the first callback's result, the current value of stateFlow.d, valueFlow's
 * current value, and the second and third callbacks' results.
 */
package app.lambda;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class CombinedSupplier implements Function0
{
    public final Vg.m_2 builder;
    public final CallbackHolder firstSupplier;
    public final Jj.P_2 stateFlow;
    public final MutableStateFlow valueFlow;
    public final CallbackHolder secondSupplier;
    public final CallbackHolder thirdSupplier;
    
    public CombinedSupplier(final Vg.m_2 builder, final CallbackHolder firstSupplier, final Jj.P_2 stateFlow, final MutableStateFlow valueFlow, final CallbackHolder secondSupplier, final CallbackHolder thirdSupplier) {
        this.builder = builder;
        this.firstSupplier = firstSupplier;
        this.stateFlow = stateFlow;
        this.valueFlow = valueFlow;
        this.secondSupplier = secondSupplier;
        this.thirdSupplier = thirdSupplier;
    }
    
    @Override
    public final Object invoke() {
        // Arguments are evaluated left to right, so the first callback runs before the flows are
        // read. Nothing is cached, so each call reflects the latest values.
        return this.builder.s(this.firstSupplier.callback.invoke(), this.stateFlow.d.getValue(), this.valueFlow.getValue(), this.secondSupplier.callback.invoke(), this.thirdSupplier.callback.invoke());
    }
}
