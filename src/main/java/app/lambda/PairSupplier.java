/*
 * Function0 that calls the combiner with the current values of two StateFlows, first then second.
 * It recomputes on each call, with no caching.
 */
package app.lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

public final class PairSupplier implements Function0
{
    public final Function2 combiner;
    public final StateFlow firstFlow;
    public final StateFlow secondFlow;
    
    public PairSupplier(final StateFlow firstFlow, final StateFlow secondFlow, final Function2 combiner) {
        this.combiner = combiner;
        this.firstFlow = firstFlow;
        this.secondFlow = secondFlow;
    }
    
    @Override
    public final Object invoke() {
        return this.combiner.invoke(this.firstFlow.getValue(), this.secondFlow.getValue());
    }
}
