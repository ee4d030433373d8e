/*
 * Captures TimeErrorMessage's live data, callback and change flags, and calls TimeErrorMessage
 * again with them whenever it is invoked with a Composer.
 */
package app.prebooking.datetime;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.lifecycle.MutableLiveData;

public final class TimeErrorContentWrapper implements Function2 {
    public final MutableLiveData state;
    public final Function0 content;
    public final int flags;

    public TimeErrorContentWrapper(MutableLiveData state, Function0 content, int flags) {
        this.state = state;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Forces the lowest bit of the saved flags before updateChangedFlags; the Integer argument
        // is only dereferenced, never read.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        DateTimeSelectKt.TimeErrorMessage(this.state, content, composer, changed);
        return Unit.INSTANCE;
    }
}
