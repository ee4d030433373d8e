package app.prebooking.datetime;

import compose.ChangedFlags;
import compose.Composer;

import functions.Callback;
import functions.Callback2;

import lang.Unit;

import holders.StateHolder;

public final class ErrorDialogContentWrapper implements Callback2 {
    public final String text;
    public final String supportingText;
    public final StateHolder state;
    public final Callback callback;
    public final int flags;

    public ErrorDialogContentWrapper(String text, String supportingText, StateHolder state, Callback callback, int flags) {
        this.text = text;
        this.supportingText = supportingText;
        this.state = state;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = ChangedFlags.update(this.flags | 1);
        DateTimeSelectKt.ErrorDialogContent(this.text, supportingText, state, callback, composer, changed);
        return Unit.INSTANCE;
    }
}
