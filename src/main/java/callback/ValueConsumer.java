package callback;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

import androidx.core.util.Consumer;

public final class ValueConsumer implements Consumer {
    public final State callbackHolder;

    public ValueConsumer(State callbackHolder) {
        this.callbackHolder = callbackHolder;
    }

    @Override
    public final void accept(Object value) {
        // Reads the current callback at call time, so later updates are honoured.
        ((Function1) this.callbackHolder.getValue()).invoke(value);
    }
}
