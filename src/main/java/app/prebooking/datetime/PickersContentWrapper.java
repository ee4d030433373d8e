package app.prebooking.datetime;

import compose.ChangedFlags;
import compose.Composer;

import functions.Callback2;

import lang.Unit;

import lambdas.ComposableLambda;

public final class PickersContentWrapper implements Callback2 {
    public final String text;
    public final String supportingText;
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
        int changed = ChangedFlags.update(this.flags | 1);
        DateTimeSelectKt.DateTimePickers(this.text, supportingText, firstSlot, secondSlot, thirdSlot, fourthSlot, composer, changed);
        return Unit.INSTANCE;
    }
}
