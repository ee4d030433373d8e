/*
 * Function0 that passes the current values of three StateFlows, in first to third order, to the
 * combiner each time it is invoked.
 */
package app.lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.StateFlow;

public final class TripleSupplier implements Function0
{
    public final Function3 combiner;
    public final StateFlow firstFlow;
    public final StateFlow secondFlow;
    public final StateFlow thirdFlow;
    
    /**
     * The combiner is taken last but must accept three arguments in the order the flows are given.
     */
    public TripleSupplier(final StateFlow firstFlow, final StateFlow secondFlow, final StateFlow thirdFlow, final Function3 combiner) {
        this.combiner = combiner;
        this.firstFlow = firstFlow;
        this.secondFlow = secondFlow;
        this.thirdFlow = thirdFlow;
    }
    
    @Override
    public final Object invoke() {
        return this.combiner.invoke(this.firstFlow.getValue(), this.secondFlow.getValue(), this.thirdFlow.getValue());
    }
}
