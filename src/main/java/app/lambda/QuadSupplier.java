/*
 * Function0 that calls the combiner with the current values of four StateFlows, in first to fourth
 * order. The flows are read one after another at call time, so nothing is cached between calls.
 */
package app.lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.flow.StateFlow;

public final class QuadSupplier implements Function0
{
    public final Function4 combiner;
    public final StateFlow firstFlow;
    public final StateFlow secondFlow;
    public final StateFlow thirdFlow;
    public final StateFlow fourthFlow;
    
    /**
     * The combiner comes last in the constructor but is applied to the flows in their constructor
     * order.
     */
    public QuadSupplier(final StateFlow firstFlow, final StateFlow secondFlow, final StateFlow thirdFlow, final StateFlow fourthFlow, final Function4 combiner) {
        this.combiner = combiner;
        this.firstFlow = firstFlow;
        this.secondFlow = secondFlow;
        this.thirdFlow = thirdFlow;
        this.fourthFlow = fourthFlow;
    }
    
    @Override
    public final Object invoke() {
        return this.combiner.invoke(this.firstFlow.getValue(), this.secondFlow.getValue(), this.thirdFlow.getValue(), this.fourthFlow.getValue());
    }
}
