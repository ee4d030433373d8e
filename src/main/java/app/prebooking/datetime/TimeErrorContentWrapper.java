package app.prebooking.datetime;

import compose.ChangedFlags;
import compose.Composer;

import functions.Callback;
import functions.Callback2;

import lang.Unit;

import androidx.lifecycle.MutableLiveData;

public final class TimeErrorContentWrapper implements Callback2 {
    public final MutableLiveData state;
    public final Callback content;
    public final int flags;

    public TimeErrorContentWrapper(MutableLiveData state, Callback content, int flags) {
        this.state = state;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = ChangedFlags.update(this.flags | 1);
        DateTimeSelectKt.TimeErrorMessage(this.state, content, composer, changed);
        return Unit.INSTANCE;
    }
}
