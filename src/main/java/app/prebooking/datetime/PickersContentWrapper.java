/*
 * Keeps one DateTimePickers call's text, supporting text, four composable slots and change flags,
 * and calls DateTimePickers again with them when invoked with a Composer.
 */
package app.prebooking.datetime;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambda;

public final class PickersContentWrapper implements Function2 {
    public final String text;
    public final String supportingText;
    /**
     * The four slots are stored as ComposableLambda and cast back to Function2 only at the call,
     * in the same order they were captured.
     */
    public final ComposableLambda firstSlot;
    public final ComposableLambda secondSlot;
    public final ComposableLambda thirdSlot;
    public final ComposableLambda fourthSlot;
    public final int flags;

    public PickersContentWrapper(String text, String supportingText, ComposableLambda firstSlot, ComposableLambda secondSlot, ComposableLambda thirdSlot, ComposableLambda fourthSlot, int flags) {
        this.text = text;
        this.supportingText = supportingText;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.fourthSlot = fourthSlot;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit of the captured flags is forced on, then normalised by
        // updateChangedFlags; the Integer argument is only dereferenced and otherwise ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        DateTimeSelectKt.DateTimePickers(this.text, supportingText, (Function2) firstSlot, (Function2) secondSlot, (Function2) thirdSlot, (Function2) fourthSlot, composer, changed);
        return Unit.INSTANCE;
    }
}
