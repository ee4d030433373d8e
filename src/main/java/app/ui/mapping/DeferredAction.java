/*
 * Deferred zero-argument action chosen by $jobId. Id 0 replaces the list held in holder.d with
 * v_2.a0 applied to that list filtered by g_2.e_2.d and the stored entry. Any other id calls the
 * Function1 in ELSE_IF with the String in ELSE_IF_BLOCK.
 */
package app.ui.mapping;

import Jg.e_2;
import Jg.g_2;

import Jj.e0_2;

import kotlin.Unit;

import Vh.v_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DeferredAction implements kotlin.jvm.functions.Function0 {
    public final int $jobId;
    public final Object ELSE_IF;
    public final Object ELSE_IF_BLOCK;

    public DeferredAction(int jobId, Object elseIf, Object elseIfBlock) {
        this.$jobId = jobId;
        this.ELSE_IF = elseIf;
        this.ELSE_IF_BLOCK = elseIfBlock;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.$jobId;
        if (i == 0) {
            e_2 holder = (e_2) this.ELSE_IF;
            Object entry = this.ELSE_IF_BLOCK;
            e0_2 flow = holder.d;
            Object oldValue;
            Object newValue;
            // Repeats until flow.h(oldValue, newValue) returns true, re-reading the current list
            // and recomputing newValue on every pass.
            do {
                oldValue = flow.getValue();
                List expression = (List) oldValue;
                Iterable listFilter = v_2.W(expression, g_2.e_2.d);
                newValue = v_2.a0(listFilter, entry);
            } while (!flow.h(oldValue, newValue));
            return Unit.INSTANCE;
        }
        // Non-zero ids require ELSE_IF to be a Function1 and ELSE_IF_BLOCK to be a String or null.
        // Any other type throws ClassCastException.
        Function1 function1 = (Function1) this.ELSE_IF;
        function1.invoke((String) this.ELSE_IF_BLOCK);
        return Unit.INSTANCE;
    }
}
